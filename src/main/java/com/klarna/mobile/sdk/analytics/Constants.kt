package com.klarna.mobile.sdk.analytics

/**
 * A list of constants used in the analytics library
 *
 */
internal object Constants {

    /**
     * const val values are inlined into callers at compile time.
     */
    const val IN_APP: String = "in-app"

    const val INAPP_SDK: String = "inappsdk"

    const val ANDROID: String = "android"

    const val NOT_AVAILABLE: String = "not-available"
}
