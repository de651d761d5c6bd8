package com.zalleren.android.business.pay

import com.zalleren.android.analytics.track.CheckoutSuccessTagRequest
import com.zalleren.android.api.LitbServiceMethod

/**
 * Reports a placed order to the checkout-success tracking, with the order's id beside the
 * feature tags; the answer is not read.
 */
internal suspend fun reportOrderSuccess(orderId: String) {
    CheckoutSuccessTagRequest.getRequest()
        .parameters(listOf("order_id" to orderId))
        .asyncIO<Any>(LitbServiceMethod.POST)
}
