/*
 * Wraps the Adjust SDK. Initialisation builds a production config with listeners for deferred deep
 * links and event results. A received deep link is resolved to a link with the adorapp scheme and
 * handed to AdsLogService. Event tracking maps known keys in a parameter map to currency, revenue
 * and order id, and sends every entry as partner and callback parameters. The device id falls back
 * to the app's own unique id when Adjust has none.
 */
package com.zalleren.android.analytics.appsflyer

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.adslog.AdsLogService
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.util.AppUtil

object AdjustHelper {

    const val LOG_TAG = "AdjustHelper"

    /**
     * Query keys for a wrapped deep link, tried in this order.
     */
    private const val ADJUST_DEEPLINK_KEY = "deep_link"
    private const val ADJUST_DEEPLINK_ALIA_KEY = "adj_deep_link"

    @SuppressLint("LogNotTimber")
    private fun onReceiveDeferredLink(uri: Uri?): Boolean {
        Log.d(LOG_TAG, "Adjust深度链接：${uri}")
        uri?.let {
            val deepLinkUri = if (uri.scheme == "adorapp") {
                uri.toString() //本身就是调起应用的scheme
            } else {
                uri.getQueryParameter(ADJUST_DEEPLINK_KEY)?.takeIf { it.isNotBlank() }
                    ?: uri.getQueryParameter(
                        ADJUST_DEEPLINK_ALIA_KEY
                    )
            }

            Log.d(LOG_TAG, "Adjust解析结果：${deepLinkUri}")
            return if (deepLinkUri?.isNotBlank() == true) {
                val deepLink = Uri.parse(deepLinkUri)
                if (deepLink.isHierarchical && deepLink?.scheme == "adorapp") {
                    Log.d(LOG_TAG, "Adjust广告参数收集跳转：${deepLinkUri}")
                    // Both the raw link from Adjust and the resolved app link are passed on.
                    AdsLogService.collectAdjustAdParams(uri, deepLink.toString())
                    true
                }else{
                    false
                }

            } else {
                false
            }
        }
        return false
    }

    fun getAdjustID(): String {
        var adjustID = Adjust.getAdid()
        // A null or blank Adjust id is replaced by the unique id from AppUtil.
        if (adjustID.isNullOrBlank())
            adjustID = AppUtil.getUniqueId(BoxApplication.getInstance())
        return adjustID
    }

    @SuppressLint("LogNotTimber")
    fun initAdjustSdk() {

        if (!TextUtils.isEmpty("YOUR_ADJUST_APP_TOKEN")) {
            val config = AdjustConfig(
                BoxApplication.getInstance(), "YOUR_ADJUST_APP_TOKEN",
                AdjustConfig.ENVIRONMENT_PRODUCTION
            )
            Log.d(LOG_TAG, "Adjust 初始化注册完成")
            //监听深度链接回调
            config.setOnDeeplinkResponseListener { uri: Uri? ->
                Log.d(
                    LOG_TAG,
                    "Deferred deep link callback called!"
                )
                Log.d(LOG_TAG, "Deep link URL: $uri")
                // This call is the lambda's last expression, so its Boolean goes back to Adjust as
                // the listener's result.
                onReceiveDeferredLink(uri)
            }
            config.setOnEventTrackingSucceededListener { success: AdjustEventSuccess ->
                LogUtils.d(LOG_TAG,"事件" + success.eventToken +"上报成功：" + success.message+" \n "+success.jsonResponse)
            }
            config.setOnEventTrackingFailedListener { failure: AdjustEventFailure ->
                LogUtils.d(LOG_TAG,"事件" + failure.eventToken +"上报失败：" + failure.message+" \n "+failure.jsonResponse)
            }
            Adjust.onCreate(config)
        }
    }

    /**
     * adjust埋点
     */
    @SuppressLint("LogNotTimber")
    fun trackEvent(
        adjustToken: String, paramMap: Map<String, Any> = emptyMap()
    ) {
        val adjustEvent = AdjustEvent(adjustToken)
        (paramMap["currency"])?.let {
            adjustEvent.currency = it.toString()
        }
        (paramMap["revenue"])?.let {
            val revenueStr = it.toString()

            // Revenue that does not parse as a Double, such as "abc", is left unset, while "12.5"
            // becomes 12.5.
            var revenue = revenueStr.toDoubleOrNull()

            if (null != revenue) {
                adjustEvent.revenue = revenue
            }
        }
        (paramMap["order_id"])?.let {

            var orderId = it.toString()
            // For this one token the order id gets a "c-" prefix, so "123" becomes "c-123".
            if (adjustToken == "9m7p9l") {
                orderId = "c-" + orderId
            }

            adjustEvent.setOrderId(orderId)
        }

        // Every entry is also added as a partner and callback parameter, including currency,
        // revenue and order_id, in their toString form.
        paramMap.forEach {
            adjustEvent.addPartnerParameter(
                it.key, it.value.toString()
            )
            adjustEvent.addCallbackParameter(
                it.key, it.value.toString()
            )
        }

        Adjust.trackEvent(adjustEvent)
    }
}
