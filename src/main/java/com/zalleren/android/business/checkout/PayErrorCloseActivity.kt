/*
 * Error action that hides the loading dialog, then finishes the checkout activity.
 */
package com.zalleren.android.business.checkout

internal class PayErrorCloseActivity(private val activity: CheckoutActivity) : () -> Unit {
    override fun invoke() {
        // Hidden before finishing so the dialog is not left showing while the activity closes.
        activity.hideLoadingDialog()
        activity.finish()
    }
}
