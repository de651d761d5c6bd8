package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.internal.analytics.log.LogLevel
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.util.DeviceInfo
import com.klarna.mobile.sdk.internal.util.TextUtils

/**
 * sessionId is a var, unlike the other fields, so it can be set after creation.
 */
internal data class MetadataPayload(
    val timestamp: String?,
    val eventName: String?,
    var sessionId: String?,
    val level: LogLevel
) : Payload {
    private val sectionName = "meta"
    override val name: String
        get() = sectionName

    companion object Factory {
        /**
         * Create a new instance of MetadataPayload.
         *
         * @param eventName Name of the event.
         * @param level The log level of the event.
         * @param component The component associated with the event (optional).
         *
         * @return A new instance of MetadataPayload.
         */
        fun create(eventName: String, level: LogLevel, component: Component?): MetadataPayload {
            // The timestamp is taken when create runs, not when the payload is converted to a map.
            return MetadataPayload(
                timestamp = DeviceInfo.currentTimestamp(),
                eventName = eventName,
                sessionId = component?.analyticsManager?.getSessionId(),
                level = level
            )
        }
    }

    /**
     * Convert the object to a map representation.
     *
     * @return A map containing the object's properties as key-value pairs.
     */
    override fun toMap(): MutableMap<String, String?> {
        // Only level is passed through TextUtils.format; the other values go into the map
        // unchanged.
        return mutableMapOf(
            "timestamp" to timestamp,
            "eventName" to eventName,
            "sessionId" to sessionId,
            "level" to TextUtils.format(level.name)
        )
    }
}
