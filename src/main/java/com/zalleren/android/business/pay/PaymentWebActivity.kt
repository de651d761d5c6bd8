/*
 * Shows a payment page in a WebView and turns the page's JavaScript callbacks (orderList, pay,
 * paypal) into either a result for the calling activity or a jump to another screen, then
 * finishes. Each callback parses its JSON with Gson, and any exception ends in RESULT_CANCELED.
 * MULTIBANCO payments go to PayResultActivity instead of returning data. onCreate registers the
 * interface before super.onCreate and reads the order id and pay name extras that back handling
 * later uses.
 */
package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderDetailActivityV2.OrderDetailParams
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.entity.pay.PayPalWebResult
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface.JavaScriptInterface
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.common.PayNameEnum

/**
 * 支付页面的web
 */
open class PaymentWebActivity : WebViewCookiesActivity() {

    private var paypalToken: String? = null
    /**
     * Filled from the "pay_order_id" extra; when it is empty, back press only cancels.
     */
    private var orderId: String? = null
    private var payNameCode: String? = null

    /**
     * The getter builds a new interface object on each read; onCreate reads it once.
     */
    private val mInterface: JavaScriptInterface
        get() = object : JavaScriptInterface() {
            override fun orderList(result: String?) {
                super.orderList(result)
                LogUtils.d("PaymentWebActivity", "orderList回调结果==>$result")
                handlerOrderList(result)
            }

            override fun pay(result: String?) {
                super.pay(result)
                LogUtils.d("PaymentWebActivity", "pay回调结果==>$result")
                handlerPay(result)
            }

            override fun paypal(result: String?) {
                super.paypal(result)
                LogUtils.d("PaymentWebActivity", "paypal回调结果==>$result")
                handlerPaypal(result)
            }
        }

    /**
     *
     * Description: 处理orderList回调
     */
    private fun handlerOrderList(result: String?) {
        try {
            // A null result makes fromJson return null, and the next line then throws; this and
            // malformed JSON both land in the catch, which cancels.
            val webResultEntity = GsonUtils.getGsonInstance().fromJson(result, PayWebResultEntity::class.java)
            if (webResultEntity.payNameCode.equals("MULTIBANCO", ignoreCase = true)) {
                PayResultActivity.openActivity(this, webResultEntity.orderId ?: 0L, webResultEntity.paymentSerialNo ?: "")
            } else if (!AppUtil.jumpLogin(this, "fromOrders")) {
                OrderDetailActivityV2.openActivity(this, OrderDetailParams(webResultEntity.orderId ?: 0L))
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
            setResult(Activity.RESULT_CANCELED)
        }

        // Runs on every path, so the page closes whether or not the result could be handled.
        finish()
    }

    /**
     *
     * Description: 处理pay回调
     */
    private fun handlerPay(result: String?) {
        var resultBean: PayWebResultEntity? = null
        LogUtils.d("PaymentWebActivity", "回调结果==>$result")
        try {
            resultBean = GsonUtils.getGsonInstance().fromJson(result, PayWebResultEntity::class.java)
            // No result is set for MULTIBANCO, so the caller receives Android's default
            // RESULT_CANCELED.
            if (resultBean.payNameCode.equals("MULTIBANCO", ignoreCase = true)) {
                PayResultActivity.openActivity(this, resultBean.orderId ?: 0L, resultBean.paymentSerialNo ?: "")
            } else {
                val intent = Intent()
                intent.putExtra("PayWebResultEntity", resultBean)
                // Only a successful status returns the parsed entity; a failed one cancels without
                // extras.
                if (resultBean.resultStatus) {
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
            }
        } catch (e: Exception) {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    private fun handlerPaypal(result: String?) {

        var resultBean: PayPalWebResult? = null
        try {
            resultBean = GsonUtils.getGsonInstance().fromJson(result, PayPalWebResult::class.java)
            if (resultBean != null) {
                // A missing newCurrency becomes "" and is still passed to initAllCurrency.
                val nuawCurrency = resultBean.newCurrency ?: ""               //pay pal的支付货币类型
                // This is read before initAllCurrency runs, so oldCurrencyTips keeps the currency
                // in use before the switch; "USD" is used when nothing was saved.
                val currentCurrency = FileUtil.loadString("pref_currency", "USD")  //webview之前的 币种
                AppInfoManager.getInstance().initAllCurrency(nuawCurrency)      //将设置货币为币种paypal支持的货币
                val payWebResultEntity = PayWebResultEntity(null, resultBean.ltStatus)
                // The PayPal token travels back in thirdTranscationId.
                payWebResultEntity.thirdTranscationId = resultBean.token
                payWebResultEntity.payNameCode = PayNameEnum.PAYPAL.name
                payWebResultEntity.oldCurrencyTips = currentCurrency
                payWebResultEntity.newCurrencyTips = nuawCurrency
                val intent = Intent()
                intent.putExtra("PayWebResultEntity", payWebResultEntity)
                if (resultBean.resultStatus) {
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }

            } else {
                // Reached when fromJson returns null, for example on a null result string.
                setResult(Activity.RESULT_CANCELED)
            }
        } catch (e: Exception) {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    /**
     *
     * Description: 重置webview回退事件，返回到调起支付的orderId页面
     */
    private fun payBackPressed() {
        // Example: an orderId of "123" with a payNameCode of "multibanco" opens PayResultActivity
        // for that order with an empty serial number; any other pay name, or an empty orderId,
        // cancels.
        if (!TextUtils.isEmpty(orderId)) {
            if (payNameCode.equals("MULTIBANCO", ignoreCase = true)) {
                PayResultActivity.openActivity(this, orderId.toSafeLong(), "")
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun bindBackButton() {
        // The back view may be absent from the layout, in which case no listener is set.
        findViewById<View>(R.id.back)?.setOnClickListener { payBackPressed() }
    }

    override fun shouldHandleRouter(): Boolean =
        false

    /**
     * This does not call super, so system back never steps through the page's own history; it
     * takes the same route as the toolbar back button.
     */
    override fun onBackPressed() {
        payBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the callbacks are in place before the base activity's setup
        // runs.
        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface)
        super.onCreate(savedInstanceState)
        // The extras are read after super.onCreate; the "pay_order_id" and "payname_code" values
        // drive payBackPressed.
        paypalToken = getIntent().getStringExtra("pay_pal_ec_token")
        orderId = getIntent().getStringExtra("pay_order_id")
        payNameCode = getIntent().getStringExtra("payname_code")
    }
}
