/*
 * Answers the wrapper's handshake with an empty feature set and the SDK version from DeviceInfo,
 * sent to the WebView the handshake came from.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.internal.util.DeviceInfo
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Answers the wrapper's handshake with the features this SDK supports.
 */
internal class HandshakeDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.handshake)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // featureSet is the JSON text "[]" because params are strings, so the wrapper is told of
        // no native features, only the version.
        nativeFunctionsController.sendResponse(
            message,
            BridgeMessages.handshakeResponse,
            mapOf("featureSet" to "[]", "nativeVersion" to DeviceInfo.sdkVersion())
        )
    }
}
