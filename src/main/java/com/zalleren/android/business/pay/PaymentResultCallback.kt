package com.zalleren.android.business.pay

/**
 * Leaving the pay result for the order or for shopping closes the result page.
 */
class PaymentResultCallback(private val activity: PayResultActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
