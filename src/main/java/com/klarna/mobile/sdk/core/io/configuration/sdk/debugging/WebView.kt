package com.klarna.mobile.sdk.core.io.configuration.sdk.debugging

import com.google.gson.annotations.SerializedName

/**
 * Holds an object of debugging options for web views.
 */
internal data class WebView(

    @SerializedName("onload-debug-script-url")
    val onLoadDebugScriptUrl: String
)
