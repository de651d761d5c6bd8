/*
 * Handles AppsFlyer attribution callbacks. Conversion data saves the ad channel, media source and
 * campaign, then opens any af_dp deep link and requests a feature report. App-open attribution
 * builds a deep link with extra query parameters and opens it. Both paths end in openDeeplink,
 * which stores the link, jumps to it and tracks the result. The failure callbacks only log.
 */
package com.zalleren.android.analytics.appsflyer

import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.DeepLinkTrackHandler
import com.zalleren.android.network.ad.ADChannelManager
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.MapHelper
import org.json.JSONObject

class LitbAppsFlyerConversionListener : AppsFlyerConversionListener {

    /**
     * Key that carries the deep link. It is compared case-sensitively when saving the ad channel
     * and case-insensitively when picking the deep link.
     */
    val AF_DP = "af_dp"

    override fun onAttributionFailure(errorMessage: String) {
        Log.d(AppsFlyerHelper.LOG_TAG, "error onAttributionFailure : " + errorMessage)
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        var deepLink: String = ""
        for (attrName in conversionData.keys) {
            LogUtils.d(AppsFlyerHelper.LOG_TAG, "attribute: $attrName = " + conversionData[attrName])
            // This runs before the first-launch check, so the ad channel is still saved when the
            // method returns early below.
            if (AF_DP == attrName) {
                ADChannelManager.saveAdChannel(conversionData[attrName]?.toString())
            }
            // conversion data is only handled on the first launch
            val isFirstLaunch = MapHelper.get(conversionData, "is_first_launch", "false").toString()
            // An empty or "false" value (any case) makes the method return on the very first key.
            // In that case no deep link is opened and neither report request below is made.
            if (TextUtils.isEmpty(isFirstLaunch) || isFirstLaunch.equals("false", true)) {
                return
            }
            if ("media_source" == attrName) {
                FileUtil.saveString("media_source", conversionData[attrName].toString())
                continue
            }
            if ("campaign" == attrName) {
                FileUtil.saveString("campaign", conversionData[attrName].toString())
                continue
            }
            if (AF_DP.equals(attrName, true)) {
                deepLink = conversionData[attrName].toString()
            }
        }
        openDeeplink(deepLink)

        // The whole conversion map is sent as JSON only when it is non-empty and AppUtil reports a
        // first start. Otherwise report_info is cleared to an empty string and the plain report is
        // requested.
        if (conversionData.isNotEmpty() && AppUtil.isFirstStart()) {
            val reportInfo = JSONObject(conversionData)
            Log.d(AppsFlyerHelper.LOG_TAG, "af_first_start")
            FileUtil.saveString("report_info", reportInfo.toString())
            RequestUtil.getFeatureReportByReportInfo(null, reportInfo.toString())
        } else {
            Log.d(AppsFlyerHelper.LOG_TAG, "af_not_first_start")
            FileUtil.saveString("report_info", "")
            RequestUtil.getFeatureReport(null)
        }
    }

    override fun onConversionDataFail(errorMessage: String) {
        LogUtils.d(AppsFlyerHelper.LOG_TAG, "error getting conversion data: " + errorMessage)
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        try{
            for (attrName in attributionData.keys) {
                LogUtils.d(AppsFlyerHelper.LOG_TAG, "attribute: $attrName = " + attributionData[attrName])
            }
            // If af_dp is absent, flashDeepLink starts from an empty string, so the result may
            // hold only the appended parameters.
            val deepLink = flashDeepLink(attributionData, attributionData[AF_DP])
            openDeeplink(deepLink)
            ADChannelManager.saveAdChannel(deepLink)
        }catch (e:Exception){
            e.printStackTrace()
        }


    }

    private fun openDeeplink(deepLink: String?) {
        if (!TextUtils.isEmpty(deepLink)) {
            var link: String = deepLink!!
            if (link.startsWith("http")) {
                link = "litb://web/$link"
            }
            FileUtil.saveString("affb_deeplink", link)
            AppUtil.jumpDeepLinkForAppsFlyer(link)
        }
        DeepLinkTrackHandler.trackAppsFlyerResult(deepLink ?: "")
    }

    private fun flashDeepLink(attributionData: Map<String, String>, deepLink: String?): String {

        val countryName: String? = attributionData.get("countryName")
        val productId: String? = attributionData.get("productId")
        val flashId: String? = attributionData.get("flashId")
        val countryId: String? = attributionData.get("countryId")
        val deeplink = StringBuilder(deepLink ?: "")
        if (!TextUtils.isEmpty(countryId)) {
            deeplink.append("&countryId=$countryId")
        }

        if (!TextUtils.isEmpty(countryName)) {
            deeplink.append("&countryName=$countryName")
        }

        if (!TextUtils.isEmpty(productId)) {
            deeplink.append("&productId=$productId")
        }

        if (!TextUtils.isEmpty(flashId)) {
            deeplink.append("&flashId=$flashId")
        }

        return deeplink.toString()
    }
}
