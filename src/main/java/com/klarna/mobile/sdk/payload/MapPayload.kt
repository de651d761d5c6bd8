package com.klarna.mobile.sdk.payload

/** Base [Payload] backed by a fixed key-value map. */
abstract class MapPayload(val payload: Map<String, String>) : Payload {

    /** Returns a mutable copy of the backing map. */
    override fun toMap(): MutableMap<String, String?> {
        // A copy, so callers can change the result without altering payload.
        return payload.toMutableMap()
    }

}
