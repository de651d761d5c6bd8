package com.klarna.mobile.sdk.payload

/**
 * Both states are plain strings, stored and mapped as given, including null.
 */
data class MovingFullscreenPayload(
    val oldState: String?,
    val newState: String?
) : Payload {
    companion object Factory {
        /**
         * Create a new instance of MovingFullscreenPayload.
         *
         * @param oldState the old fullscreen state.
         * @param newState the new fullscreen state.
         *
         * @return A new instance of MovingFullscreenPayload.
         */
        fun create(oldState: String?, newState: String?): MovingFullscreenPayload {
            // Adds nothing beyond the constructor.
            return MovingFullscreenPayload(oldState, newState)
        }
    }

    /**
     * Unlike the other payloads, the name is a stored property initialised to "movingFullscreen".
     */
    override val name: String = "movingFullscreen"

    /**
     * Convert the object to a map representation.
     *
     * @return A map containing the object's properties as key-value pairs.
     */
    override fun toMap(): MutableMap<String, String?> {
        return mutableMapOf(
            "oldState" to oldState,
            "newState" to newState
        )
    }
}
