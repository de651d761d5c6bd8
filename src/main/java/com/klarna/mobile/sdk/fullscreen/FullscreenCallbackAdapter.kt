/*
 * Forwards each of the four fullscreen will/did show/hide notifications, with its WebView and
 * completion unchanged, to the matching method of a hybrid SDK callback. When that callback is
 * null every call does nothing, so the completion is not invoked here.
 */
package com.klarna.mobile.sdk.fullscreen

import android.webkit.WebView
import com.klarna.mobile.sdk.api.OnCompletion
import com.klarna.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.klarna.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback

/**
 * Wrapper class to propagate callbacks from a [KlarnaFullscreenEventCallback] to a [KlarnaHybridSDKCallback]
 */
internal class FullscreenCallbackAdapter(private val hybridCallback: KlarnaHybridSDKCallback?) :
    KlarnaFullscreenEventCallback {
    override fun didHideFullscreenContent(view: WebView, completion: OnCompletion) {
        hybridCallback?.didHideFullscreenContent(view, completion)
    }

    override fun didShowFullscreenContent(view: WebView, completion: OnCompletion) {
        hybridCallback?.didShowFullscreenContent(view, completion)
    }

    override fun willHideFullscreenContent(view: WebView, completion: OnCompletion) {
        hybridCallback?.willHideFullscreenContent(view, completion)
    }

    override fun willShowFullscreenContent(view: WebView, completion: OnCompletion) {
        hybridCallback?.willShowFullscreenContent(view, completion)
    }
}
