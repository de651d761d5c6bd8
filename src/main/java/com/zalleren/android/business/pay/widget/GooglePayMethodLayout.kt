/*
 * Shows the Google Pay option in the checkout payment list and turns the Google Pay sheet's result
 * into a token. bindData copies the price, gateway and merchant id from a PayMethodGooglePayModel
 * into fields. fetchPaymentToken later passes those fields to GooglePaymentUtils to build the load
 * task, so binding must come first or the defaults are sent. On completion, the token string under
 * paymentMethodData.tokenizationData is parsed with Gson into GooglePayToken. Failures reach the
 * error lambda, carrying a PendingIntent only for resolvable errors; the second overload adapts
 * both lambdas to the checkout callback interfaces.
 */
package com.zalleren.android.business.pay.widget

import android.app.PendingIntent
import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.zalleren.android.R
import com.zalleren.android.business.checkout.GooglePayCallBack
import com.zalleren.android.business.checkout.PayMethodCallBack
import com.zalleren.android.business.pay.GooglePayToken
import com.zalleren.android.business.pay.GooglePaymentUtils
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.util.GsonUtils
import org.json.JSONObject

class GooglePayMethodLayout(
    context: Context,
    attributeSet: AttributeSet? = null
) : AbsPayMethodLayout(context, attributeSet) {

    /**
     * These defaults stay until bindData gets a PayMethodGooglePayModel, and bindData falls back
     * to the same values when paymentInfo or a field is null.
     */
    var price: Double = 0.0
    var gatewayMerchantId: String
    var gateway: String

    init {
        gateway = "checkoutltd"
        gatewayMerchantId = ""
    }

    override fun getLayoutId(): Int {
        return R.layout.item_payment_method_google_pay
    }

    override fun initEvent(context: Context, attributeSet: AttributeSet?) {
        inputCurrency = findViewById(R.id.currencySelect)
    }

    override fun payResultInfo(): PayResultInfo {
        // Returns an empty PayResultInfo, so this method adds no result fields.
        return PayResultInfo()
    }

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        if (model is PayMethodGooglePayModel) {
            gateway = model.paymentInfo?.gatewayId ?: "checkoutltd"
            price = model.paymentInfo?.price ?: 0.0
            gatewayMerchantId = model.paymentInfo?.gatewayMerchantId ?: ""
        }
        // Runs for every model type, not only Google Pay models.
        inputCurrency?.mPayMethodName = payMethodName

    }

    fun fetchPaymentToken(success: (GooglePayToken) -> Unit, error: (PendingIntent?) -> Unit) {
        val paymentDataRequest: Task<PaymentData> =
            GooglePaymentUtils.INSTANCE.getLoadPaymentDataTask(price, gatewayMerchantId, gateway)
        paymentDataRequest.addOnCompleteListener { completedTask ->
            if (completedTask.isSuccessful) {
                // A null PaymentData hitting the !!, a missing JSON key or a Gson parse error all
                // land in onFailure and become error(null) instead of throwing inside the
                // listener.
                val payToken = runCatching {
                    val paymentData: PaymentData? = completedTask.result
                    val paymentInfo = paymentData!!.toJson()
                    val tokenString: String = JSONObject(paymentInfo)
                        .getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData")
                        .getString("token")
                    GsonUtils.getGsonInstance()
                        .fromJson(tokenString, GooglePayToken::class.java)
                }
                payToken.onSuccess { result -> success(result) }
                payToken.onFailure {
                    error(null)
                }
            } else {
                val exception: Exception? = completedTask.exception
                // Only a resolvable failure passes its PendingIntent, which the caller can launch
                // so the user can fix the problem; every other failure passes null.
                if (exception is ResolvableApiException) {
                    error(exception.resolution)
                } else {
                    error(null)
                }
            }
        }
            .addOnCanceledListener {
                error(null)
            }
    }

    /**
     * Checkout's form: success gets the token as JSON, and googlePayCallBack hears how the Google
     * Pay step ended; a failed or cancelled sheet cancels the pay attempt.
     */
    fun fetchPaymentToken(callBack: PayMethodCallBack, googlePayCallBack: GooglePayCallBack) {
        fetchPaymentToken({ token ->
            googlePayCallBack.success()
            callBack.success(GsonUtils.getGsonInstance().toJson(token))
        }) {
            // The PendingIntent is ignored here, so a resolvable failure cancels the same way as
            // any other.
            googlePayCallBack.error()
            callBack.cancel()
        }
    }

    override fun checkPayValidate(): Boolean {
        // Validity rests on the currency check alone; price and gateway values are not checked.
        return checkCurrencyValidate()
    }

}
