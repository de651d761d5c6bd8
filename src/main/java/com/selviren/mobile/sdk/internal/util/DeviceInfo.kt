package com.selviren.mobile.sdk.internal.util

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

    /** ISO-8601 UTC time of now. */
    fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
}
