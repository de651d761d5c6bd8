package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.communication.constants.BridgeMessages
import com.selviren.mobile.sdk.internal.util.DeviceInfo
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate

/**
 * Answers the wrapper's handshake with the features this SDK supports.
 */
internal class HandshakeDelegate : NativeFunctionsDelegate {

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in setOf(BridgeMessages.handshake)

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        nativeFunctionsController.sendResponse(
            message,
            BridgeMessages.handshakeResponse,
            mapOf("featureSet" to "[]", "nativeVersion" to DeviceInfo.sdkVersion())
        )
    }
}
