package com.klarna.mobile.sdk.payload

import android.webkit.WebView
import androidx.annotation.MainThread

/**
 * Payload class for [WebView].
 * @param webViewUrl The URL of the WebView.
 * @param webViewInstanceId The instance ID of the WebView.
 */
internal data class WebViewPayload(
    val webViewUrl: String?,
    val webViewInstanceId: String?
) : Payload {

    private val payloadType = "webView"

    override val name: String
        get() = payloadType

    override fun toMap(): MutableMap<String, String?> =
        mutableMapOf(
            "webViewUrl" to webViewUrl,
            "webViewInstanceId" to webViewInstanceId
        )

    companion object Factory {
        /**
         * Builds [WebViewPayload] from the given [WebView] and return the model
         */
        @MainThread
        fun create(webView: WebView?): WebViewPayload {
            val url = webView?.url?.replace("file://", "")
            // The hash code serves as the instance id, so it only tells apart WebViews alive at
            // the same time.
            val instanceId = webView?.hashCode()?.toString()
            return WebViewPayload(url, instanceId)
        }
    }
}
