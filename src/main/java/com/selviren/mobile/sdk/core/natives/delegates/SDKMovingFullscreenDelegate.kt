package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.constants.BridgeMessages
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Answers the wrapper's requests to move its WebView to fullscreen; the WebView stays in the payment view, so each answer says it failed.
 */
internal class SDKMovingFullscreenDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.fullscreenMoveWebView, BridgeMessages.fullscreenReplaceWebView, BridgeMessages.fullscreenRestoreWebView)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val response = when (message.action) {
            BridgeMessages.fullscreenMoveWebView -> BridgeMessages.fullscreenMoveWebViewResponse
            BridgeMessages.fullscreenReplaceWebView -> BridgeMessages.fullscreenReplaceWebViewResponse
            else -> BridgeMessages.fullscreenRestoreWebViewResponse
        }
        nativeFunctionsController.sendResponse(message, response, mapOf("success" to "false"))
    }
}
