/*
 * Handles the PendingIntent returned when Google Pay is loaded. It first dismisses the loading
 * dialog, then either launches the intent or reports failure. On success, it stores the request
 * type, result info and model on PaymentActivity before launching the request through the
 * activity's result launcher, so they are in place when the payment result comes back.
 */
package com.zalleren.android.business.pay

import android.app.PendingIntent
import androidx.activity.result.IntentSenderRequest
import com.zalleren.android.R
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.velsatia.protoapi.common.PayChannelEnum

class GooglePayIntentCallback(
        private val model: PayMethodMultiModel?,
        private val info: PayResultInfo?,
        private val activity: PaymentActivity
) : (PendingIntent?) -> Unit {
    override fun invoke(intent: PendingIntent?) {
        activity.hideLoadingDialog()
        // All four conditions must hold. A non-Google Pay model, a missing payMethodInfo, null
        // info or a null intent each take the error branch, which logs a tracking event and shows
        // a retry dialog.
        if (model is PayMethodGooglePayModel && model.payMethodInfo != null && info != null && intent != null) {
            PaymentTrackHelper.trackGooglePayToken(
                    activity.screenName(),
                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                    "LoadGooglePay",
                    ""
            )
            activity.setPayRequestType(model)
            activity.googlePayResultInfo = info
            activity.googlePayMethodModel = model
            val request = IntentSenderRequest.Builder(intent).build()

            activity.resolvePaymentForResult.launch(request)
        } else {
            PaymentTrackHelper.trackGooglePayToken(
                    activity.screenName(),
                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                    "LoadGooglePay_Error",
                    "调起Googlepay异常报Load_Error/生成token异常报Token_Error"
            )
            activity.showPayErrorDialog(
                    activity.getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
            )
        }
    }
}
