package com.klarna.mobile.sdk.core.webview

/**
 * The WebViews the SDK owns, over all SDK views of the app.
 */
internal class WebViewRegistry private constructor() {

    private val wrappers = mutableListOf<WebViewWrapper>()

    fun register(wrapper: WebViewWrapper) {
        synchronized(wrappers) {
            wrappers.removeAll { it.webView == null }
            wrappers.add(wrapper)
        }
    }

    companion object {
        private val instance = WebViewRegistry()

        fun getInstance(): WebViewRegistry = instance
    }
}
