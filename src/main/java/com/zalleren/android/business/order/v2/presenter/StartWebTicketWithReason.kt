/*
 * No-argument callback that starts the presenter's web ticket service for the stored order and
 * ticket item, also passing the reason and scene ids, either of which may be null.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.business.order.bean.TicketItem

internal class StartWebTicketWithReason(
    private val presenter: OrderPresenter,
    private val orderId: String,
    private val ticketReasonItem: TicketItem,
    private val reasonId: Int?,
    private val sceneId: Int?,
) : () -> Unit {
    override fun invoke() {
        presenter.startWebTicketService(
            orderId,
            ticketReasonItem,
            reasonId,
            sceneId
        )
    }
}
