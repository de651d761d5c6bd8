/*
 * Opens ReturnRelatedInfoViewActivity for one request, passing the order id and the request id as
 * the "orderId" and "requestId" extras of the launching intent.
 */
package com.zalleren.android.business.order.v2

import android.content.Intent
import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoViewActivity

class ViewReturnInfoHandler(
    private val context: OrderDetailActivityV2,
    private val orderId: String
) : (Int?) -> Unit {
    override fun invoke(requestId: Int?) {
        Intent(context, ReturnRelatedInfoViewActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("requestId", requestId)
        }.let {
            context.startActivity(it)
        }
    }
}
