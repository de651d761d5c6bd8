/*
 * Error action that hides the loading dialog, then calls the activity's modifyCheckoutInfo.
 */
package com.zalleren.android.business.checkout

internal class PayErrorModifyInfo(private val activity: CheckoutActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoadingDialog()
        activity.modifyCheckoutInfo()
    }
}
