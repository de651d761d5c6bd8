package com.klarna.mobile.sdk.api.hybrid

import android.webkit.WebView
import com.klarna.mobile.sdk.api.OnCompletion

/**
 * Tells the merchant when Klarna content in its WebView goes to and leaves fullscreen; the SDK
 * goes on once the merchant runs the completion.
 */
interface KlarnaFullscreenEventCallback {

    fun willShowFullscreenContent(view: WebView, completion: OnCompletion)

    fun didShowFullscreenContent(view: WebView, completion: OnCompletion)

    fun willHideFullscreenContent(view: WebView, completion: OnCompletion)

    fun didHideFullscreenContent(view: WebView, completion: OnCompletion)
}
