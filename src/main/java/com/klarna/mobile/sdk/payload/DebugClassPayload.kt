package com.klarna.mobile.sdk.payload

/**
 * Payload class for debug class information.
 * @param className The name of the class for debugging.
 */
internal data class DebugClassPayload(
    val className: String?
) : Payload {

    private val payloadType = "debugClass"

    override val name: String
        get() = payloadType

    /**
     * A null className is kept as a null value under the "className" key, not dropped.
     */
    override fun toMap(): MutableMap<String, String?> =
        mutableMapOf("className" to className)

    companion object Factory {
        /**
         * Builds [DebugClassPayload] from the given [String] className and return the model
         */
        fun create(className: String?): DebugClassPayload {
            // This only wraps the string; no lookup or validation of the class name happens.
            return DebugClassPayload(className)
        }
    }
}
