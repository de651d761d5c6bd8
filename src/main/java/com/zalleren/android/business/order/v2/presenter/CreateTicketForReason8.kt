/*
 * Finds the first item with reason id 8 and passes it to the presenter along with the order id and
 * the nullable reason and scene ids; otherwise does nothing.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.business.order.bean.TicketItem

internal class CreateTicketForReason8(
    private val presenter: OrderPresenter,
    private val orderId: String,
    private val reasonId: Int?,
    private val sceneId: Int?,
) : (ArrayList<TicketItem>) -> Unit {
    override fun invoke(items: ArrayList<TicketItem>) {
        items.find { it.reasonId == 8 }?.let {
            presenter.createOrToDetailTicket(it, orderId, reasonId, sceneId)
        }
    }
}
