/*
 * Fetches refund info for one request through the activity's view model. A null id is sent as the
 * text "null".
 */
package com.zalleren.android.business.order.v2

import com.zalleren.android.business.order.bean.TicketPopResponse

class RefundInfoLoader(
    private val context: OrderDetailActivityV2,
    private val requestId: Int?
) {
    suspend fun load(): TicketPopResponse? {
        return context.viewModel
            .getRefundInfo(requestId.toString())
    }
}
