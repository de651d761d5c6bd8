package com.zalleren.android.analytics.appsflyer

import android.content.Context
import java.net.URI
import java.net.URISyntaxException
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.zalleren.android.application.BoxApplication

/**
 * AppsFlyer in-app events: named events with their values, purchase events, the currency and
 * deep links opened from outside.
 */
object AppsFlyerHelper {

    const val LOG_TAG = "LitbAppsFlyer"

    @JvmStatic
    fun trackEvent(context: Context?, eventName: String, eventValues: Map<String, Any?>?) {
        val ctx = context ?: BoxApplication.getInstance() ?: return
        @Suppress("UNCHECKED_CAST")
        AppsFlyerLib.getInstance().logEvent(ctx, eventName, (eventValues ?: emptyMap<String, Any>()) as Map<String, Any>)
    }

    @JvmStatic
    fun trackEvent(eventName: String, eventValues: Map<String, Any?>?) {
        trackEvent(BoxApplication.getInstance(), eventName, eventValues)
    }

    /** A purchase: revenue, currency, order, and the lines' ids, prices, quantities and categories. */
    @JvmStatic
    fun reportPurchaseEvent(eventName: String, event: PurchaseEvent) {
        val values = HashMap<String, Any>()
        values[AFInAppEventParameterName.REVENUE] = event.revenue
        values[AFInAppEventParameterName.CURRENCY] = event.currency
        values[AFInAppEventParameterName.ORDER_ID] = event.orderId
        values[AFInAppEventParameterName.CONTENT_ID] = event.contentId
        values[AFInAppEventParameterName.PRICE] = event.price
        values[AFInAppEventParameterName.QUANTITY] = event.qty
        values[AFInAppEventParameterName.CONTENT_TYPE] = event.category
        values[AFInAppEventParameterName.COUPON_CODE] = event.couponCode
        values["af_pids"] = event.pidsList
        trackEvent(eventName, values)
    }

    @JvmStatic
    fun setCurrencyCode(currencyCode: String?) {
        AppsFlyerLib.getInstance().setCurrencyCode(currencyCode)
    }

    /** Lets AppsFlyer attribute an app link the app was opened with; a link it can't read is not sent. */
    @JvmStatic
    fun sendDeepLink(uri: String?) {
        val ctx = BoxApplication.getInstance() ?: return
        if (uri.isNullOrEmpty()) return
        val link = try {
            URI(uri)
        } catch (e: URISyntaxException) {
            return
        }
        AppsFlyerLib.getInstance().performOnAppAttribution(ctx, link)
    }
}
