/*
 * Sends deep-link tracking events: each helper builds a GAEvent with its own category, action and
 * label and passes it to track. track sets the "Deeplink" screen name and hands the event to the
 * Track singleton. Opened links also go to AppsFlyer under the same category, with the link as a
 * "link" parameter. Conversion data goes to AppsFlyer unchanged.
 */
package com.zalleren.android.analytics

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper
import com.zalleren.android.analytics.bean.GAEvent

/**
 * 深度链接打开跟踪
 */
object DeepLinkTrackHandler {

    private const val screenName = "Deeplink"

    private fun track(event: GAEvent) {
        event.screenName = screenName
        LogUtils.d("DeepLinkTrackHandler", event.toString())
        Track.getSingleton().GAEventTrack(event)
    }

    fun trackConversionDataData(eventValue: Map<String, Any>) {
        // The map is passed on as it is, under the "get_conversion" event name.
        AppsFlyerHelper.trackEvent("get_conversion", eventValue)
    }

    fun trackGetGoogleUAC() {
        val event = GAEvent()
        event.eventAction = "Get"
        event.eventCategory = "GoogleUAC"
        track(event)
    }

    fun trackGoogleUACResult(result: Boolean, link: String) {
        val event = GAEvent()
        // The action carries the outcome, e.g. "Result=false".
        event.eventAction = "Result=$result"
        event.eventCategory = "GoogleUAC"
        event.eventLabel = link
        track(event)
    }

    /** The deep link AppsFlyer's conversion data gave (empty when none). */
    fun trackAppsFlyerResult(link: String) {
        val event = GAEvent()
        event.eventAction = "Result=${link.isNotEmpty()}"
        event.eventCategory = "AppsFlyer"
        event.eventLabel = link
        track(event)
    }

    /**
     * 仅上报'litb*'/'http*'链接, 按类型区分事件
     */
    fun trackOpenDeeplink(link: String, type: DeepLinkType) {
        if (link.isEmpty()) {
            return
        }

        // "https" links pass because they start with "http"; links with other schemes are dropped
        // without any event.
        if (!link.startsWith("litb") && !link.startsWith("http")) {
            return
        }

        // Kept for AppsFlyer and for any type without its own branch.
        var eventCategory = "opened_af_url"
        when (type) {
            DeepLinkType.GoogleUAC -> {
                eventCategory = "opened_uac_url"
            }
            DeepLinkType.Facebook -> {
                eventCategory = "opened_fb_url"
            }
            DeepLinkType.Firebase -> {
                eventCategory = "opened_firebase_url"
            }
            DeepLinkType.Campaign -> {
                eventCategory = "opened_campaign_url"
            }
            else -> {}
        }
        val event = GAEvent()
        event.eventCategory = eventCategory
        event.eventAction = "Open"
        event.eventLabel = link
        track(event)

        // Sent after the GA event and with the same category, so both receive the same event name.
        AppsFlyerHelper.trackEvent(eventCategory, HashMap<String, String>().apply {
            put("link", link)
        })
    }


    enum class DeepLinkType {
        Facebook,
        GoogleUAC,
        Firebase,
        AppsFlyer,
        Campaign,
    }
}
