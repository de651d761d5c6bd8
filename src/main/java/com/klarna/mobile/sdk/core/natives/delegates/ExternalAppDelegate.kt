/*
 * Handles two messages. The test message asks whether a url can be opened, and the open message
 * opens it. Each gets its own response, with "success" set to "true" or "false" from UrlOpener's
 * result.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Tests for and opens another app (a bank app) by url for the wrapper.
 */
internal class ExternalAppDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.testExternalApp, BridgeMessages.openExternalApp)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // The url may be missing. It is then passed on as null, and UrlOpener's result alone
        // decides success.
        val url = message.params["url"]
        // Any action other than the test one can only be the open one here, because
        // canHandleMessage admits just these two.
        if (message.action == BridgeMessages.testExternalApp) {
            nativeFunctionsController.sendResponse(
                message,
                BridgeMessages.testExternalAppResponse,
                mapOf("success" to UrlOpener.canOpen(url).toString())
            )
        } else {
            nativeFunctionsController.sendResponse(
                message,
                BridgeMessages.openExternalAppResponse,
                mapOf("success" to UrlOpener.open(url).toString())
            )
        }
    }
}
