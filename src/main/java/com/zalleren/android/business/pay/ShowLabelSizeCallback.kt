package com.zalleren.android.business.pay

/**
 * Refreshes the activity's bottom identification label size when invoked.
 */
class ShowLabelSizeCallback(private val activity: PaymentActivity) : () -> Unit {
    override fun invoke() {
        activity.showBottomIdentificationLabelSize()
    }
}
