/*
 * Records an internal browser type and a close reason that the factory defaults to null; toMap
 * keeps both keys even when they are null.
 */
package com.klarna.mobile.sdk.payload

data class InternalBrowserPayload(
    val type: String?,
    val closeReason: String?
) : Payload {

    override val name = "internalBrowser"

    override fun toMap(): MutableMap<String, String?> {
        return mutableMapOf("type" to type, "closeReason" to closeReason)
    }

    companion object Factory {
        fun create(type: String?, closeReason: String? = null): InternalBrowserPayload {
            return InternalBrowserPayload(type, closeReason)
        }
    }
}
