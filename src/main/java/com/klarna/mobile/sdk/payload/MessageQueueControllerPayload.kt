package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.communication.CommunicationMessage

/**
 * Payload sent under the name "messageQueueController"; all three fields are nullable and become
 * null map values when absent.
 */
data class MessageQueueControllerPayload(
    val queueReceiverName: String?,
    val queueIsReady: Boolean?,
    val missingQueueName: String?
) : Payload {
    companion object Factory {
        /**
         * Map a [CommunicationMessage] received to a [MessageQueueControllerPayload].
         *
         * @param message the [CommunicationMessage] received.
         * @return a [MessageQueueControllerPayload] instance based on the [message].
         */
        fun fromCommunication(message: CommunicationMessage?): MessageQueueControllerPayload {
            // A null message yields a payload with all fields null; missingQueueName is never
            // filled from a message.
            return MessageQueueControllerPayload(
                queueReceiverName = message?.receiverName,
                queueIsReady = message?.isReady,
                missingQueueName = null
            )
        }
    }

    private val controllerName = "messageQueueController"
    override val name: String
        get() = controllerName

    /**
     * Convert the object to a map representation.
     *
     * @return A map containing the object's properties as key-value pairs.
     */
    override fun toMap(): MutableMap<String, String?> {
        // Booleans are stringified, so queueIsReady maps to "true", "false" or null.
        return mutableMapOf(
            "queueReceiverName" to queueReceiverName,
            "queueIsReady" to queueIsReady?.toString(),
            "missingQueueName" to missingQueueName
        )
    }
}
