/*
 * No-argument callback that, when invoked, passes the stored order id and ticket item to the
 * presenter's web ticket service.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.business.order.bean.TicketItem

internal class StartWebTicketForReasonAlt(
    private val presenter: OrderPresenter,
    private val orderId: String,
    private val ticketReasonItem: TicketItem,
) : () -> Unit {
    override fun invoke() {
        presenter.startWebTicketService(
            orderId,
            ticketReasonItem
        )
    }
}
