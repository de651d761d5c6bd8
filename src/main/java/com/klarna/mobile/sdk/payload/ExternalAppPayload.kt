/*
 * Wraps a nullable url as the externalApp payload, whose map always holds the url key, even when
 * url is null.
 */
package com.klarna.mobile.sdk.payload

data class ExternalAppPayload(val url: String?) : Payload {

    override val name = "externalApp"

    override fun toMap(): MutableMap<String, String?> {
        return mutableMapOf("url" to url)
    }

    companion object Factory {
        fun create(url: String?): ExternalAppPayload {
            return ExternalAppPayload(url)
        }
    }
}
