package com.klarna.mobile.sdk.payload

/**
 * Implemented by each payload type; name identifies it, toMap gives its fields.
 * Named event whose fields are flattened to nullable strings for sending.
 */
interface Payload {

    val name: String
    /**
     * Values are nullable so an absent field keeps its key with a null value.
     */
    fun toMap(): Map<String, String?>
}
