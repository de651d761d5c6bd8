/*
 * Holds debugging settings that Gson reads from the console, webview and android JSON keys.
 */
package com.klarna.mobile.sdk.core.io.configuration.sdk

import com.google.gson.annotations.SerializedName
import com.klarna.mobile.sdk.core.io.configuration.sdk.debugging.Android
import com.klarna.mobile.sdk.core.io.configuration.sdk.debugging.Console
import com.klarna.mobile.sdk.core.io.configuration.sdk.debugging.WebView

/**
 * Property webView reads the lowercase key webview, so the annotation, not the property name, sets
 * the key.
 */
internal data class Debugging(
    @SerializedName("console")
    val console: Console,
    @SerializedName("webview")
    val webView: WebView,
    @SerializedName("android")
    val android: Android
)
