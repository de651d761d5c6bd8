/*
 * Passes the request id and the stored order id to the activity's fill-info click handler.
 */
package com.zalleren.android.business.order.v2

class FillReturnInfoHandler(
    private val context: OrderDetailActivityV2,
    private val orderId: String
) : (Int?) -> Unit {
    override fun invoke(requestId: Int?) {
        context.onFillInfoClick(orderId, requestId)
    }
}
