/*
 * Scrolls the source WebView vertically so that a focused field is in view, converting the CSS
 * pixel offset to device pixels. It sends no answer.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Scrolls the WebView a message came from to the focused field's offset ("height" in CSS px).
 */
internal class FocusScrollingDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == BridgeMessages.focusScroll

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // The message is dropped silently when it has no wrapper, no WebView or no numeric height.
        val webView = message.wrapper?.webView ?: return
        val offset = message.params["height"]?.toFloatOrNull() ?: return
        // Example: height "100.4" at density 2.0 gives 200.8, which is truncated to scrollY 200.
        // The horizontal scroll position is kept.
        val density = webView.resources.displayMetrics.density
        webView.scrollTo(webView.scrollX, (offset * density).toInt())
    }
}
