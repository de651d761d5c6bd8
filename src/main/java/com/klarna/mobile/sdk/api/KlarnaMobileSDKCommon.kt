package com.klarna.mobile.sdk.api

import android.app.Application

/**
 * Holds the application the SDK runs in; set when the first SDK view is created.
 */
object KlarnaMobileSDKCommon {

    @get:JvmName("getApplicationContextHolder")
    @JvmStatic
    var application: Application? = null

    @JvmStatic
    fun getApplication(): Application? = application
}
