package com.klarna.mobile.sdk.internal.util

import android.os.Build
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Facts about the SDK and the device that go into analytics events.
 */
internal object DeviceInfo {

    /** Version of this SDK copy, as in its analytics path "inappsdk-android-v2.1.7". */
    fun sdkVersion(): String = "2.1.7"

    private fun orUnknown(value: String?) = value?.takeIf { it.isNotEmpty() } ?: "unknown"

    fun board(): String = orUnknown(Build.BOARD)

    fun brand(): String = orUnknown(Build.BRAND)

    fun device(): String = orUnknown(Build.DEVICE)

    fun model(): String = orUnknown(Build.MODEL)

    fun hardware(): String = orUnknown(Build.HARDWARE)

    fun manufacturer(): String = orUnknown(Build.MANUFACTURER)

    fun osVersion(): String = orUnknown(Build.VERSION.RELEASE)

    /** The merchant app's name, package, version name and version code. */
    fun getAppName(): String? = KlarnaMobileSDKCommon.application?.let {
        it.applicationInfo.loadLabel(it.packageManager).toString()
    }

    fun getPackageName(): String? = KlarnaMobileSDKCommon.application?.packageName

    fun getAppVersion(): String? = packageInfo()?.versionName

    @Suppress("DEPRECATION")
    fun getBuildNumber(): String? = packageInfo()?.versionCode?.toString()

    private fun packageInfo() = KlarnaMobileSDKCommon.application?.let {
        runCatching { it.packageManager.getPackageInfo(it.packageName, 0) }.getOrNull()
    }

    fun currentTimestamp(): String = timestamp()

    /** ISO-8601 UTC time of now. */
    fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
}
