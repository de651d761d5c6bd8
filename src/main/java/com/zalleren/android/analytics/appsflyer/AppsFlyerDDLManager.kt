package com.zalleren.android.analytics.appsflyer

/**
 * AppsFlyer deferred deep links: the log tag their handling writes under.
 */
object AppsFlyerDDLManager {
    val LOG_TAG = "AppsFlyerDDL"
}
