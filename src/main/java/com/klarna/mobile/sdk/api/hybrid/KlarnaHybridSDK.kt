package com.klarna.mobile.sdk.api.hybrid

import android.app.Application
import android.webkit.WebView
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon
import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint
import com.klarna.mobile.sdk.bridge.HybridSDKAbstraction
import com.klarna.mobile.sdk.fullscreen.HybridComponent

/**
 * Klarna in the merchant's own WebView (a web checkout): the merchant adds its WebView, tells the
 * SDK about each new page and asks whether to follow a navigation.
 */
class KlarnaHybridSDK(returnUrl: String, callback: KlarnaHybridSDKCallback) : HybridSDKAbstraction {

    @Suppress("DEPRECATION")
    private val component = HybridComponent(this, returnUrl, callback, KlarnaResourceEndpoint.Default)

    /** Attaches the merchant's WebView to the SDK. */
    fun addWebView(webView: WebView) {
        if (KlarnaMobileSDKCommon.application == null) {
            KlarnaMobileSDKCommon.application = webView.context.applicationContext as? Application
        }
        component.initWebView(webView)
    }

    /** Call when a new page starts loading in an added WebView. */
    fun newPageLoad(webView: WebView) {
        component.bindWebView(webView)
    }

    /** False when the url is one the configuration keeps out of the WebView. */
    fun shouldFollowNavigation(url: String): Boolean = component.isUrlAllowed(url)
}
