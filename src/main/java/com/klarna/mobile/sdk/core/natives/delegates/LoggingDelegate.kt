/*
 * Forwards the wrapper's log messages to the SDK Logger and lets the wrapper switch this
 * forwarding on or off. The switch belongs to this delegate instance and starts on.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.klarna.mobile.sdk.internal.log.Logger

/**
 * Writes the wrapper's log messages to the device log, at the level their "type" names.
 */
internal class LoggingDelegate : NativeFunctionsDelegate {

    /**
     * Only the name of error is compared against "type". Debug is never matched explicitly,
     * because it is the fallback.
     */
    enum class LoggingType {
        debug,
        error
    }

    /**
     * Kept per instance, so a toggle affects only the messages this delegate handles afterwards.
     */
    private var enabled = true

    override fun canHandleMessage(message: WebViewMessage): Boolean =
        message.action == BridgeMessages.logMessage || message.action == BridgeMessages.toggleLogging

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        if (message.action == BridgeMessages.toggleLogging) {
            // A missing "enabled" keeps the current state. Any text other than "true" (case
            // ignored) turns logging off.
            enabled = message.params["enabled"]?.toBoolean() ?: enabled
            return
        }
        if (!enabled) return
        val text = message.params["message"] ?: return
        // Only the exact type "error" logs as an error. "debug", any other type or no type at all
        // logs as debug.
        when (message.params["type"]) {
            LoggingType.error.name -> Logger.logError(this, text)
            else -> Logger.debug(this, text)
        }
    }
}
