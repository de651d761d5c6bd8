package com.zalleren.android.business.checkout

import com.zalleren.android.business.pay.PaymentTrackHelper

/**
 * Checkout's pay-later and Google Pay events: the pay channel is the category, the order id and
 * the outcome go into the label.
 */
object CheckoutTrackHelper {

    fun trackKlarnaEvent(
        screenName: String,
        action: String,
        payChannel: String,
        orderId: String,
        success: Boolean,
        errorReason: String = ""
    ) {
        PaymentTrackHelper.trackGooglePayToken(screenName, payChannel, action, label(orderId, success, errorReason))
    }

    fun trackGooglePay(
        screenName: String,
        payChannel: String,
        orderId: String,
        success: Boolean,
        errorReason: String = ""
    ) {
        PaymentTrackHelper.trackGooglePayToken(screenName, payChannel, "googlepay", label(orderId, success, errorReason))
    }

    private fun label(orderId: String, success: Boolean, errorReason: String): String =
        if (success) "$orderId|success" else "$orderId|fail|$errorReason"
}
