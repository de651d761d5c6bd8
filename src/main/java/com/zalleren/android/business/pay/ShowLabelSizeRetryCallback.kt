package com.zalleren.android.business.pay

/**
 * Each invocation refreshes the bottom identification label size and does nothing else.
 */
class ShowLabelSizeRetryCallback(private val activity: PaymentActivity) : () -> Unit {

    override fun invoke() {
        activity.showBottomIdentificationLabelSize()
    }
}
