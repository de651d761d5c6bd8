/*
 * No-argument callback that, when run, hands the stored order id and ticket reason item to the
 * presenter to start the web ticket service.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.business.order.bean.TicketItem

internal class StartWebTicketForReason(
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
