/*
 * Claims four fullscreen actions but replies only to show and hide, each with success "false".
 * Load-url and load-html messages are accepted and then dropped with no response.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Answers the wrapper's separate-fullscreen requests; this SDK copy shows no separate fullscreen, so each answer says it failed.
 */
internal class SeparateFullscreenDelegate : NativeFunctionsDelegate {

    /**
     * The action set is built anew on every call. Matching any of its four actions makes this
     * delegate report that it can handle the message.
     */
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.fullscreenShow, BridgeMessages.fullscreenHide, BridgeMessages.fullscreenLoadUrl, BridgeMessages.fullscreenLoadHtml)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Maps each request action to its paired response action. For fullscreenLoadUrl or
        // fullscreenLoadHtml, the else branch returns early, so the wrapper gets no reply.
        val response = when (message.action) {
            BridgeMessages.fullscreenShow -> BridgeMessages.fullscreenShowResponse
            BridgeMessages.fullscreenHide -> BridgeMessages.fullscreenHideResponse
            else -> return
        }
        nativeFunctionsController.sendResponse(message, response, mapOf("success" to "false"))
    }
}
