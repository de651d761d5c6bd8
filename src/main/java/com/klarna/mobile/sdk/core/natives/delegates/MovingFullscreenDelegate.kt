/*
 * Defines the four-step moving-fullscreen protocol for subclasses. canHandleMessage accepts
 * exactly the request actions that are keys of responses, and handleMessage dispatches each one to
 * its abstract step. Subclasses call respond to send the paired response action. The map is the
 * single link between requests and responses, so a new step needs both an entry there and a branch
 * in handleMessage.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Base of the delegates that move a WebView in and out of fullscreen: routes each of the four
 * moving-fullscreen messages to its step and answers it with its "...Response" message.
 */
internal abstract class MovingFullscreenDelegate : NativeFunctionsDelegate {

    /**
     * Only the four keys of responses are accepted, so the when in handleMessage always finds a
     * branch.
     */
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in responses.keys

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // No else branch is needed given canHandleMessage. Any other action that did reach here
        // would simply be ignored.
        when (message.action) {
            BridgeMessages.fullscreenReplaceWebView -> replaceWebView(message, nativeFunctionsController)
            BridgeMessages.fullscreenMoveWebView -> moveWebView(message, nativeFunctionsController)
            BridgeMessages.fullscreenReplaceOverlay -> replaceOverlay(message, nativeFunctionsController)
            BridgeMessages.fullscreenRestoreWebView -> restoreWebView(message, nativeFunctionsController)
        }
    }

    /**
     * Each step has to call respond, or the wrapper gets no answer to that step from this
     * delegate.
     */
    abstract fun replaceWebView(message: WebViewMessage, controller: NativeFunctionsController)

    abstract fun moveWebView(message: WebViewMessage, controller: NativeFunctionsController)

    abstract fun replaceOverlay(message: WebViewMessage, controller: NativeFunctionsController)

    abstract fun restoreWebView(message: WebViewMessage, controller: NativeFunctionsController)

    /**
     * Looks up the response paired with the message's own action and sends "success" as "true" or
     * "false". For an action not in the map, nothing is sent.
     */
    fun respond(success: Boolean, message: WebViewMessage, controller: NativeFunctionsController) {
        responses[message.action]?.let { controller.sendResponse(message, it, mapOf("success" to success.toString())) }
    }

    private companion object {
        /**
         * Maps each request action to its response action. Its keys are also the set that
         * canHandleMessage tests against.
         */
        val responses = mapOf(
            BridgeMessages.fullscreenReplaceWebView to BridgeMessages.fullscreenReplaceWebViewResponse,
            BridgeMessages.fullscreenMoveWebView to BridgeMessages.fullscreenMoveWebViewResponse,
            BridgeMessages.fullscreenReplaceOverlay to BridgeMessages.fullscreenReplaceOverlayResponse,
            BridgeMessages.fullscreenRestoreWebView to BridgeMessages.fullscreenRestoreWebViewResponse
        )
    }
}
