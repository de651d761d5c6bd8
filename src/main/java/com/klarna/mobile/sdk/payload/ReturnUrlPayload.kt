package com.klarna.mobile.sdk.payload

/**
 * Payload related to a return URL.
 *
 * @property url The return URL.
 */
internal data class ReturnUrlPayload(val url: String?) : Payload {

    override val name = "returnUrl"

    /**
     * Returns a single-entry map; the key is present even when url is null.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "url" to url
        )
    }

    companion object {
        /**
         * Same as calling the constructor directly.
         */
        fun create(url: String?): ReturnUrlPayload {
            return ReturnUrlPayload(url)
        }
    }
}
