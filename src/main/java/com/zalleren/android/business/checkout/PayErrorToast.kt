/*
 * Error action that hides the loading dialog, then shows the shared errormsg string as a toast.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.R
import com.zalleren.android.util.ToastUtil

internal class PayErrorToast(private val activity: CheckoutActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoadingDialog()
        ToastUtil.showToast(R.string.errormsg)
    }
}
