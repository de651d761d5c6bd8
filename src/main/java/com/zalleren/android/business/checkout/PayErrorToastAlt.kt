/*
 * Behaves the same as PayErrorToast: hides the loading dialog, then toasts the errormsg string
 * resource.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.R
import com.zalleren.android.util.ToastUtil

internal class PayErrorToastAlt(private val activity: CheckoutActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoadingDialog()
        ToastUtil.showToast(R.string.errormsg)
    }
}
