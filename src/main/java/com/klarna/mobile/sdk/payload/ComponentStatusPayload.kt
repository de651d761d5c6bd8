package com.klarna.mobile.sdk.payload

/**
 * Payload class for component status values.
 * @param data The map containing the status values.
 */
internal class ComponentStatusPayload(data: Map<String, String>) : MapPayload(data) {

    /**
     * Only the name is set here; the status entries come unchanged from the map passed in.
     */
    private val payloadType = "componentStatus"

    override val name: String
        get() = payloadType
}
