package com.klarna.mobile.sdk.payload

/**
 * Payload related to SandboxInternalBrowser.
 *
 * @property url The URL in the sandboxed internal browser.
 */
internal data class SandboxInternalBrowserPayload(val url: String?) : Payload {

    /**
     * Differs from the class name: the key says "sandboxed", not "sandbox".
     */
    override val name = "sandboxedInternalBrowser"

    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "url" to url
        )
    }

    companion object {
        /**
         * Same as calling the constructor directly.
         */
        fun create(url: String?): SandboxInternalBrowserPayload {
            return SandboxInternalBrowserPayload(url)
        }
    }
}
