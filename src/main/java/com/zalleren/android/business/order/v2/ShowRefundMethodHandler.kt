/*
 * On a refund-method click, passes a RefundInfoLoader call for the request id to the activity's
 * loading-aware launcher, together with TicketPopResponseHandler for the response.
 */
package com.zalleren.android.business.order.v2

import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom

class ShowRefundMethodHandler(
    private val context: OrderDetailActivityV2,
    private val recyclerView: RecyclerView
) : (Int?) -> Unit {
    override fun invoke(requestId: Int?) {
        context.launchWithLoadingAndCollectCustom(
            {
                RefundInfoLoader(context, requestId).load()
            },
            TicketPopResponseHandler(context, recyclerView)
        )
    }
}
