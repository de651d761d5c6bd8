/*
 * Takes the wrapper's component status messages and writes their params to the debug log. It sends
 * no answer and changes no state.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Logs the status the wrapper reports for its component.
 */
internal class ComponentStatusDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.componentStatus)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Nothing is sent back, so the wrapper gets no acknowledgement of the status it reported.
        Logger.debug(this, "Component status: ${message.params}")
    }
}
