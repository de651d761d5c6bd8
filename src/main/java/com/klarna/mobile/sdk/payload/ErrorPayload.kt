/*
 * Wraps an error's name and message as a payload named "error", mapped to the keys "name" and
 * "message"; create is a plain alias for the constructor.
 */
package com.klarna.mobile.sdk.payload

data class ErrorPayload(val errorName: String?, val message: String?) : Payload {

    private val eventType = "error"

    override val name: String get() = eventType

    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "name" to errorName,
            "message" to message
        )
    }

    companion object {
        fun create(name: String?, message: String?) = ErrorPayload(name, message)
    }

}
