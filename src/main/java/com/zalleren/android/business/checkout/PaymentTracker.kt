package com.zalleren.android.business.checkout

import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.velsatia.protoapi.order.GetCheckoutFakeResp

/** Pay types (pay name codes) the checkout's pay-method tracking tells apart. */
const val PAYMENT_PAYPAL = "PAYPAL"
const val PAYMENT_CREDITCARD = "CREDIT_OR_DEBIT_CARD"
const val PAYMENT_PP_PLATFORM = "PAYPAL_EXPRESS"

/** The tracked names of those pay types; any other method is "other". */
object PayMethodModel {
    const val METHOD_PAYPAL = "paypal"
    const val METHOD_CREDIT_CARD = "credit_card"
    const val METHOD_PP_PLATFORM = "pp_platform"
    const val METHOD_OTHER = "other"
}

/** The checkout page's payment tracking. */
object PaymentTracker

/**
 * Tracks pay-method choices on the checkout page, with the pre-order and the checkout's total once
 * both have loaded (an empty builder tracks the choice alone).
 */
class CheckoutTrackerBuilder(
    private val preOrder: CheckoutParams? = null,
    private val checkout: GetCheckoutFakeResp? = null,
    private val paymentLayout: PaymentLayout? = null
) {
    fun selectPayMethod(methodId: String, click: Boolean, quickPayments: List<String>) {
        val label = listOfNotNull(
            methodId,
            quickPayments.joinToString(",").takeIf { it.isNotEmpty() },
            preOrder?.orderId,
            checkout?.data?.paymentAmount?.value,
            paymentLayout?.getSelectPayMethodType()?.name
        ).joinToString("|")
        PaymentTrackHelper.trackCheckout(label, if (click) "select_pay_method" else "default_pay_method")
    }
}
