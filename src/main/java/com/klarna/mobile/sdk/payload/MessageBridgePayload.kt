/*
 * Reports a message bridge version under the messageBridge name. The version comes either from a
 * bridge message's bridge data or from a web view wrapper; a null source gives a null version,
 * which toMap still keeps under its key.
 */
package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.webview.WebViewBridgeMessage
import com.klarna.mobile.sdk.core.webview.WebViewWrapper

data class MessageBridgePayload(val version: String?) : Payload {

    override val name = "messageBridge"

    override fun toMap(): MutableMap<String, String?> {
        return mutableMapOf("version" to version)
    }

    companion object Factory {
        fun create(message: WebViewBridgeMessage?): MessageBridgePayload {
            return MessageBridgePayload(message?.bridgeData?.getVersion())
        }

        fun create(wrapper: WebViewWrapper?): MessageBridgePayload {
            return MessageBridgePayload(wrapper?.getBridgeVersion())
        }
    }

}
