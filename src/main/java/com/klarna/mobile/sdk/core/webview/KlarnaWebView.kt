package com.klarna.mobile.sdk.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.klarna.mobile.sdk.entry.SdkType

/**
 * The WebView that runs the payments wrapper page for one payment view.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class KlarnaWebView(context: Context, val integration: SdkType) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
