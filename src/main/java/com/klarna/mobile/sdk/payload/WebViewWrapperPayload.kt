package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.core.webview.WebViewWrapper

/**
 * Payload class for [WebViewWrapper].
 * @param instanceId The instance ID of the WebViewWrapper.
 */
internal class WebViewWrapperPayload(
    val instanceId: String?
) : Payload {

    private val payloadType = "webViewWrapper"

    override val name: String
        get() = payloadType

    /**
     * Rebuilt on each read, so mutating the returned map does not change the payload.
     */
    override fun toMap(): MutableMap<String, String?> =
        mutableMapOf("instanceId" to instanceId)


    companion object Factory {
        /**
         * Builds [WebViewWrapperPayload] from the given [WebViewWrapper] and return the model
         */
        fun create(webViewWrapper: WebViewWrapper?): WebViewWrapperPayload {
            // A null wrapper gives a payload whose "instanceId" is null rather than failing.
            return WebViewWrapperPayload(webViewWrapper?.instanceId)
        }
    }
}
