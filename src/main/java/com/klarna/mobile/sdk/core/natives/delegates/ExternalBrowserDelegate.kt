/*
 * Opens the message's "url" through UrlOpener and answers with the browser response, whose
 * "success" param is the text of the Boolean result.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Opens a url from the wrapper in the device's browser.
 */
internal class ExternalBrowserDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.openExternalBrowser)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // A missing url is passed as null, and the outcome then rests on UrlOpener.
        val opened = UrlOpener.open(message.params["url"])
        // The answer goes to the WebView the request came from, or to the primary one when the
        // message has no wrapper.
        nativeFunctionsController.sendResponse(
            message,
            BridgeMessages.openExternalBrowserResponse,
            mapOf("success" to opened.toString())
        )
    }
}
