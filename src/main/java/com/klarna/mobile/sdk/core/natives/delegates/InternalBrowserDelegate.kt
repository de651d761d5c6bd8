/*
 * Handles show and hide requests for an in-app browser. Show opens the url through UrlOpener and
 * reports whether that worked. Hide has nothing to close and reports success.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Shows a url from the wrapper; this SDK copy has no in-app browser, so the device's browser shows it.
 */
internal class InternalBrowserDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.showInternalBrowser, BridgeMessages.hideInternalBrowser)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Only show and hide reach this method, so any action that is not show is treated as hide.
        if (message.action == BridgeMessages.showInternalBrowser) {
            val opened = UrlOpener.open(message.params["url"])
            nativeFunctionsController.sendResponse(
                message,
                BridgeMessages.showInternalBrowserResponse,
                mapOf("success" to opened.toString())
            )
        } else {
            // Hide is answered with true unconditionally, because show never kept a browser of its
            // own that could be closed.
            nativeFunctionsController.sendResponse(message, BridgeMessages.hideInternalBrowserResponse, mapOf("success" to "true"))
        }
    }
}
