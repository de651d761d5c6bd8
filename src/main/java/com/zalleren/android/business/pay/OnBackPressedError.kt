/*
 * Hides the loading dialog and shows a generic error toast, leaving the activity open.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.R
import com.zalleren.android.util.ToastUtil

class OnBackPressedError(private val activity: PaymentActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoadingDialog()
        ToastUtil.showToast(R.string.errormsg)
    }
}
