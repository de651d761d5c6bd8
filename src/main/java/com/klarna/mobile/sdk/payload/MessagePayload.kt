/*
 * Flattens a message's action and payload map into one string map under the message name.
 */
package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.message.Message

data class MessagePayload(val action: String?, val payload: Map<String, String>?) : Payload {

    override val name = "message"

    override fun toMap(): MutableMap<String, String?> {
        val messageMap = mutableMapOf<String, String?>("action" to action)
        // A null or empty payload is recorded as one null payload entry. Otherwise each entry is
        // spread under a payload_ prefix, so a payload of {id: 7} gives the keys action and
        // payload_id.
        if (payload.isNullOrEmpty()) {
            messageMap["payload"] = null
        } else {
            payload.keys.forEach { key ->
                val value = payload[key]
                messageMap["payload_$key"] = value
            }
        }
        return messageMap
    }

    companion object Factory {
        fun create(message: Message?): MessagePayload {
            return MessagePayload(message?.action, message?.payload)
        }
    }
}
