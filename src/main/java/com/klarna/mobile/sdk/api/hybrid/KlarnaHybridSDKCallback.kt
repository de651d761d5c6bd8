/*
 * Carries the same four fullscreen steps as KlarnaFullscreenEventCallback, with the parameter
 * named webView, and adds error reporting for the hybrid SDK.
 */
package com.klarna.mobile.sdk.api.hybrid

import android.webkit.WebView
import com.klarna.mobile.sdk.KlarnaMobileSDKError
import com.klarna.mobile.sdk.api.OnCompletion

/**
 * The merchant's callback for the hybrid SDK: fullscreen changes and errors.
 */
interface KlarnaHybridSDKCallback {

    /**
     * Each fullscreen method hands over an OnCompletion, which the merchant runs once it is done.
     */
    fun willShowFullscreenContent(webView: WebView, completion: OnCompletion)

    fun didShowFullscreenContent(webView: WebView, completion: OnCompletion)

    fun willHideFullscreenContent(webView: WebView, completion: OnCompletion)

    fun didHideFullscreenContent(webView: WebView, completion: OnCompletion)

    fun onErrorOccurred(webView: WebView, error: KlarnaMobileSDKError)
}
