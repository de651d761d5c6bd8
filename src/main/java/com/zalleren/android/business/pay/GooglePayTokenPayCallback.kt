/*
 * Receives a Google Pay token and routes the payment. The token is wrapped into payResultInfo, and
 * then either the CKO iframe card flow or a direct requestPay is started. The iframe flow passes
 * its inputs through the shared CkoPayMediator object rather than through the intent, so all three
 * mediator fields must be set before CkoIframeDialogActivity starts.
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

class GooglePayTokenPayCallback(
    private val payResultInfo: PayResultInfo?,
    private val data: PayMethodMultiModel?,
    private val activity: PaymentActivity
) : (GooglePayToken) -> Unit {
    override fun invoke(it: GooglePayToken) {
        // The token is written before the null checks, so it is kept on payResultInfo even when
        // the call then stops with the select-a-method toast.
        payResultInfo?.googlePayResp = GooglePayResp(it)
        val payMethodInfo = data?.payMethodInfo
        if (data == null || payMethodInfo == null || payResultInfo == null) {
            ToastUtil.showToast(activity.getString(R.string.select_a_payment_method))
            return
        }
        activity.setPayRequestType(data)
        // Only the credit/debit iframe name paired with the CKO iframe channel opens the dialog,
        // with request code 10012. Every other method goes straight to requestPay.
        if (payMethodInfo.payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME
            && payMethodInfo.payChannel == PayChannelEnum.CKO_CC_IFRAME_CHANNEL.name) {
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
