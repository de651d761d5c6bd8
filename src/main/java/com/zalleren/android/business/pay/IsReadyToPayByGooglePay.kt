/*
 * Reads the stored Google Pay availability flag, which is false when it was never saved.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.util.FileUtil

object IsReadyToPayByGooglePay : () -> Boolean {
    override fun invoke(): Boolean {
        return FileUtil.loadBoolean("can_use_google_pay_key",false)
    }
}
