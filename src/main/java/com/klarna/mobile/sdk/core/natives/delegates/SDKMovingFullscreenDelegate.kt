package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController

/**
 * Moving fullscreen for the SDK's own WebView (payment view): the WebView stays in the payment
 * view, so each step is answered as not done.
 */
internal class SDKMovingFullscreenDelegate : MovingFullscreenDelegate() {

    override fun replaceWebView(message: WebViewMessage, controller: NativeFunctionsController) =
        respond(false, message, controller)

    override fun moveWebView(message: WebViewMessage, controller: NativeFunctionsController) =
        respond(false, message, controller)

    override fun replaceOverlay(message: WebViewMessage, controller: NativeFunctionsController) =
        respond(false, message, controller)

    override fun restoreWebView(message: WebViewMessage, controller: NativeFunctionsController) =
        respond(false, message, controller)
}
