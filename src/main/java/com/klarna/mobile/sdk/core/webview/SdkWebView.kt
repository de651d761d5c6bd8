/*
 * A WebView with JavaScript and DOM storage switched on at construction, so every page it loads
 * has both enabled.
 */
package com.klarna.mobile.sdk.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The WebView the checkout snippet runs in.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class SdkWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
