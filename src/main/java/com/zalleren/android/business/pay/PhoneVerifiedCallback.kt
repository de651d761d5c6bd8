/*
 * Turns a verified phone number and its Firebase credential into verification parameters for the
 * current order, then passes them to the activity. The same PhoneCodeParams instance is passed on
 * its own and also attached to the PaymentParams.
 */
package com.zalleren.android.business.pay

import com.google.firebase.auth.PhoneAuthCredential
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.entity.pay.PaymentParams

class PhoneVerifiedCallback(
    private val layout: PaymentLayout,
    private val activity: PaymentActivity
) : (String, PhoneAuthCredential) -> Unit {
    override fun invoke(phone: String, cred: PhoneAuthCredential) {
        val phoneCode = PaymentParams.PhoneCodeParams().also {
            it.phone = phone
        }
        val params = PaymentParams(layout.orderId).apply {
            this.phoneCode = phoneCode
        }
        activity.verifyCode(phoneCode, params, cred, true)
    }
}
