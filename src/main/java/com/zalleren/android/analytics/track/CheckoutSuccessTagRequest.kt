/*
 * Builds the request that reports a successful checkout. It collects the stored user id and a
 * fixed set of flags, each with value 1, into a parameter list. It then hands that list to the
 * LitbService builder for the checkout-success tracking path.
 */
package com.zalleren.android.analytics.track

import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.util.FileUtil

object CheckoutSuccessTagRequest {
    fun getRequest(): LitbRequestWrapper {
        val parameters = mutableListOf<Pair<String, Number>>()
        // The id is read from the "pref_user_id" store key and sent as customer_id.
        val userId = FileUtil.loadInt("pref_user_id")
        parameters.add(Pair("customer_id", userId))
        parameters.add(Pair("place_order_zeus", 1))
        parameters.add(Pair("useExpressRecommendation", 1))
        parameters.add(Pair("partial_check_out", 1))

        parameters.add(Pair("couponLimit", 1))
        parameters.add(Pair("useAstropayInstallment", 1))
        parameters.add(Pair("limitRewardCoupon", 1))
        parameters.add(Pair("useCod", 1))
        parameters.add(Pair("useAstropayInstallment", 1))
        parameters.add(Pair("codRestrict", 1))
        parameters.add(Pair("limitRewardCoupon", 1))

        return LitbService.with()
            .path("/trackings/checkoutSuccessTag")
            .parameters(parameters)
    }

}
