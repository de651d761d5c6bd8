/*
 * Builds one campaign tracking record. The constructor reads lat and adid from the
 * CampaignTrackerManager singleton and a stored public IP, and the other fields start from
 * defaults or device build data.
 */
package com.zalleren.android.network.campaign

import android.os.Build

import com.zalleren.android.util.FileUtil

import java.util.Locale

class CampaignBean {
    constructor() {
        lat = CampaignTrackerManager.getInstance().lat
        rdid = CampaignTrackerManager.getInstance().adid
        // If no PUBLIC_IP string is stored, this field is left empty instead of null.
        xForwardedFor = FileUtil.loadString("PUBLIC_IP") ?: ""
    }

    /**
     * Event and app type are stored as enum ordinals, not enum values.
     */
    var appEventType = AppEventType.first_open.ordinal
    var appEventName = ""
    var lat = 0
    var value = ""
    var currencyCode = ""
    /**
     * Built from the OS release, default locale, device model and build ID.
     */
    var userAgent: String = "AdMob/7.10.1 (" +
            "Android" +
            Build.VERSION.RELEASE +
            "; " + Locale.getDefault() +
            "; " + Build.MODEL +
            "; " + "Build/" + Build.ID + "; " +
            "Proxy" +
            ")"
    var osVersion: String = Build.VERSION.RELEASE
    var appVersion = "50300"
    var sdkVersion = "50300"
    var appType = XAppType.litb.ordinal
    var rdid = ""
    var xForwardedFor = ""
}
