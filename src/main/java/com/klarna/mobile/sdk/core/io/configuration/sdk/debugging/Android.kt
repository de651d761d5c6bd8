package com.klarna.mobile.sdk.core.io.configuration.sdk.debugging

import com.google.gson.annotations.SerializedName

/**
 * Holds an object of debugging options for Android SDK.
 */
internal data class Android(

    @SerializedName("make-webviews-debuggable")
    val makeWebViewsDebuggable: Boolean
)
