/*
 * Carries an HTTP response's status, headers and message as strings under the httpResponse name,
 * read by key from a map in the factory.
 */
package com.klarna.mobile.sdk.payload

class HttpResponsePayload constructor(
    val status: String?,
    val headers: String?,
    val message: String?
) : Payload {

    override val name = "httpResponse"

    override fun toMap(): Map<String, String?> {
        // Only non-null fields are added, so a key missing from the input map is also missing
        // here.
        return mutableMapOf<String, String>().apply {
            status?.let { this["status"] = it }
            headers?.let { this["headers"] = it }
            message?.let { this["message"] = it }
        }
    }

    companion object Factory {
        fun create(map: Map<String, String>): HttpResponsePayload {
            return HttpResponsePayload(
                status = map["status"],
                headers = map["headers"],
                message = map["message"]
            )
        }
    }
}
