/*
 * Adapts the generic event callback to a hybrid SDK callback. Only errors raised on a WebView are
 * forwarded, and named events are dropped.
 */
package com.klarna.mobile.sdk.fullscreen

import android.view.View
import android.webkit.WebView
import com.klarna.mobile.sdk.KlarnaMobileSDKError
import com.klarna.mobile.sdk.api.callback.KlarnaEventCallback
import com.klarna.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback

/**
 * Wrapper class to propagate errors from a [KlarnaEventCallback] to a [KlarnaHybridSDKCallback].
 */
internal class HybridEventCallbackAdapter(private val hybridCallback: KlarnaHybridSDKCallback?) :
    KlarnaEventCallback {
    override fun onErrorOccurred(view: View, error: KlarnaMobileSDKError) {
        // The hybrid callback takes a WebView, so errors from any other view are skipped.
        if (view is WebView) {
            hybridCallback?.onErrorOccurred(view, error)
        }
    }

    override fun onEvent(view: View, eventName: String, params: Map<String, Any>) {
        /* NO-OP */
    }
}
