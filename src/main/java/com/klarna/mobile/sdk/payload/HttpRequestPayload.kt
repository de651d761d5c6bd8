/*
 * Carries the parts of an HTTP request, all as strings, under the httpRequest name. The factory
 * reads them by key from a string map, and toMap writes back only the non-null ones, so keys
 * absent on input stay absent.
 */
package com.klarna.mobile.sdk.payload

class HttpRequestPayload constructor(
    val url: String?,
    val method: String?,
    val followRedirects: String?,
    val headers: String?,
    val timeout: String?
) : Payload {

    override val name = "httpRequest"

    override fun toMap(): Map<String, String?> {
        // Built as a map of non-null strings, so a null field is skipped rather than stored, and
        // all fields null gives an empty map.
        return mutableMapOf<String, String>().apply {
            url?.let { this["url"] = it }
            method?.let { this["method"] = it }
            followRedirects?.let { this["followRedirects"] = it }
            headers?.let { this["headers"] = it }
            timeout?.let { this["timeout"] = it }
        }
    }

    companion object Factory {
        fun create(map: Map<String, String>): HttpRequestPayload {
            return HttpRequestPayload(
                url = map["url"],
                method = map["method"],
                followRedirects = map["followRedirects"],
                headers = map["headers"],
                timeout = map["timeout"]
            )
        }
    }
}
