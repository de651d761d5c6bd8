/*
 * Finds the first ticket item with reason id 2101 and passes it with the order id to the
 * presenter's ticket handling; no match does nothing.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.business.order.bean.TicketItem

internal class CreateTicketForReason2101(
    private val presenter: OrderPresenter,
    private val orderId: String,
) : (ArrayList<TicketItem>) -> Unit {
    override fun invoke(items: ArrayList<TicketItem>) {
        items.find { it.reasonId == 2101 }?.let {
            presenter.createOrToDetailTicket(it, orderId)
        }
    }
}
