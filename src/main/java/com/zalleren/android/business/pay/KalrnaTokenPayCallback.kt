/*
 * Receives a Kalrna token string and routes the payment the same way the Google Pay token callback
 * does. The token goes into payResultInfo.kalrnaToken. After that, either the CKO iframe dialog or
 * requestPay is used. CkoPayMediator is a shared object that carries the method info, the result
 * info and the CKO parameters to CkoIframeDialogActivity, so it must be filled before that
 * activity is started.
 */
package com.zalleren.android.business.pay

import android.content.Intent
import com.zalleren.android.R
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum

class KalrnaTokenPayCallback(
    private val payResultInfo: PayResultInfo?,
    private val data: PayMethodMultiModel?,
    private val activity: PaymentActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The token is stored before validation, so it stays on payResultInfo even if the
        // missing-input toast ends the call.
        payResultInfo?.kalrnaToken = it
        val payMethodInfo = data?.payMethodInfo
        if (data == null || payMethodInfo == null || payResultInfo == null) {
            ToastUtil.showToast(activity.getString(R.string.select_a_payment_method))
            return
        }
        activity.setPayRequestType(data)
        // The dialog path needs both the credit/debit iframe name and the CKO iframe channel name.
        // Any other pairing calls requestPay directly.
        if (payMethodInfo.payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME
            && payMethodInfo.payChannel == PayChannelEnum.CKO_CC_IFRAME_CHANNEL.name
        ) {
            val ckoParams = payMethodInfo.clientParam.cko
            val payResult = payResultInfo
            with(CkoPayMediator) {
                this.payMethodInfo = payMethodInfo
                this.payResultInfo = payResult
                this.ckoParams = ckoParams
            }
            val intent = Intent(activity, CkoIframeDialogActivity::class.java)
            activity.startActivityForResult(intent, 10012)
        } else {
            activity.requestPay(payMethodInfo, payResultInfo)
        }
    }
}
