package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.communication.WebViewMessage

/**
 * Payload class for [WebViewMessage]
 * @property action The action associated with the message.
 * @property sender The sender of the message.
 * @property receiver The receiver of the message.
 * @property params The parameters associated with the message.
 * @property id The ID of the message.
 */
internal data class WebViewMessagePayload(
    val action: String?,
    val sender: String?,
    val receiver: String?,
    val params: Map<String, String>?,
    val id: String?
) : Payload {

    private val payloadType = "webViewMessage"

    override val name: String
        get() = payloadType

    /**
     * A fresh map is built on each read, so callers may mutate it freely.
     */
    override fun toMap(): MutableMap<String, String?> =
        mutableMapOf(
            "action" to action,
            "sender" to sender,
            "id" to id,
            "receiver" to receiver
        ).also {
            // Empty or null params collapse to a single "params" key set to null, so the key is
            // always present in that case.
            if (params.isNullOrEmpty()) {
                it["params"] = null
            } else {
                // Each param becomes its own flat key with a "param-" prefix, e.g. {"a":"1"} gives
                // "param-a"="1". A param named like a fixed key cannot clash because of the
                // prefix.
                params.forEach { param -> it["param-${param.key}"] = param.value }
            }
        }

    companion object Factory {
        /**
         * Builds [WebViewMessagePayload] from the given [WebViewMessage] and return the model
         */
        fun create(message: WebViewMessage?): WebViewMessagePayload {
            return WebViewMessagePayload(
                action = message?.action,
                sender = message?.sender,
                receiver = message?.receiver,
                params = message?.params,
                id = message?.messageId
            )
        }
    }
}
