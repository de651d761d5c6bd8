package com.klarna.mobile.sdk.core.webview

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * A WebView attached to the SDK, with its role and an id for messages and analytics.
 */
internal class WebViewWrapper(webView: WebView, val role: WebViewRole, val instanceId: String) {

    private val reference = WeakReference(webView)

    val webView: WebView?
        get() = reference.get()

    /** Where the page in the WebView is: started, loading or finished. */
    var pageState: String? = null
        private set

    fun onPageStarted() {
        pageState = "started"
    }

    fun onPageLoading() {
        pageState = "loading"
    }

    fun onPageFinished() {
        pageState = "finished"
    }
}
