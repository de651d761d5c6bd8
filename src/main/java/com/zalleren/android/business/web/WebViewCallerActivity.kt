/*
 * Hosts a web page whose JavaScript calls back into the app to open the order list or to hand over
 * payment results. onCreate installs a JavaScriptInterface subclass on mLitbJavaScriptInterface
 * before the base setup runs. Its orderList and pay callbacks each end by finishing this activity.
 */
package com.zalleren.android.business.web

import android.os.Bundle

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface
import com.zalleren.android.util.AppUtil
import com.zalleren.util.GsonUtils

open class WebViewCallerActivity : WebViewCookiesBaseActivity() {


    override fun setLayoutByStatusStyle() {
        super.setLayoutByStatusStyle()
        setContentView(R.layout.activity_caller_webview)
    }

    /**
     * The getter builds a new interface object on each read.
     */
    private val mInterface: LitbJavaScriptInterface.JavaScriptInterface
        get() = object : LitbJavaScriptInterface.JavaScriptInterface() {
            override fun orderList(json: String?) {
                super.orderList(json)
                // The order list opens only when jumpLogin returns false, and the activity
                // finishes either way.
                if (!AppUtil.jumpLogin(this@WebViewCallerActivity, "fromOrders")) {
                    OrderListActivityV2.openActivity(this@WebViewCallerActivity, OrderListActivityV2.Companion.MyOrderParams(0))
                }
                this@WebViewCallerActivity.finish()
            }

            override fun pay(json: String?) {
                super.pay(json)
                LogUtils.d("PaymentWebActivity", "回调结果==>$json")
                handlerPay(json)
            }
        }

    private fun handlerPay(json: String?) {
        try {
            // If the JSON parses to null, the !! below throws. Any exception here is only logged,
            // and finish still runs afterwards.
            val baseWebResultEntity: PayWebResultEntity? = GsonUtils.getGsonInstance().fromJson(json, PayWebResultEntity::class.java)
            if (baseWebResultEntity?.paymentLocation == "CheckoutActivity") {
                //在webview内完成支付结束完成已经跳转的checkout页面
                BoxApplication.getInstance().activityStack.forEach {
                    // Every stacked activity whose simple class name is CheckoutActivity is
                    // finished, matched by name rather than by type.
                    if (it.javaClass.simpleName == "CheckoutActivity") {
                        it.finish()
                    }
                }
            }
            // A missing orderId is sent as 0.
            PaymentActivity.openPaymentActivity(this@WebViewCallerActivity, baseWebResultEntity?.orderId
                    ?: 0, baseWebResultEntity!!)
        } catch (ex: Exception) {
            LogUtils.printException(ex)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface)
        super.onCreate(savedInstanceState)
    }


}
