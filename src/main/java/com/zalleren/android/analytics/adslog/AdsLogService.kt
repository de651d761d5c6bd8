package com.zalleren.android.analytics.adslog

import android.net.Uri
import com.facebook.applinks.AppLinkData
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.TrackerService
import com.zalleren.android.util.FileUtil

/**
 * The ads log: the ad link an install or a deep link came from, sent to the event log. The ad link
 * of the first launch (Adjust or Facebook deferred link) is also kept.
 */
object AdsLogService {

    private const val PATH = "ads"
    private const val PREF_FIRST_AD_LINK = "ads_log_first_link"

    @JvmStatic
    fun collectAdjustAdParams(uri: Uri, deepLink: String) {
        FileUtil.saveString(PREF_FIRST_AD_LINK, deepLink)
        reportAtOnce(deepLink, uri.toString())
    }

    @JvmStatic
    fun collectFacebookAdParams(appLinkData: AppLinkData?) {
        val link = appLinkData?.targetUri?.toString() ?: return
        FileUtil.saveString(PREF_FIRST_AD_LINK, link)
        reportAtOnce(link, null, true)
    }

    @JvmOverloads
    fun reportAtOnce(url: String, referrer: String?, fromFacebook: Boolean = false) {
        val event = TrackerEvent(event = "ads_log")
        event.addProperties(mapOf("url" to url, "referrer" to referrer, "from_facebook" to fromFacebook))
        TrackerService.reportCustom(PATH, event)
    }
}
