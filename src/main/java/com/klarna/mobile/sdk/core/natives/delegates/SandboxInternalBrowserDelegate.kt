/*
 * Answers the wrapper's request to open a url outside the SDK. The message's url param goes to
 * UrlOpener, and the outcome is sent back through the controller as a response whose success value
 * is "true" or "false".
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Shows a url from the wrapper in a sandboxed browser (the device's browser).
 */
internal class SandboxInternalBrowserDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.showSandboxedInternalBrowser)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // A missing or blank url, or no application set, gives false without starting anything.
        val opened = UrlOpener.open(message.params["url"])
        nativeFunctionsController.sendResponse(
            message,
            BridgeMessages.showSandboxedInternalBrowserResponse,
            mapOf("success" to opened.toString())
        )
    }
}
