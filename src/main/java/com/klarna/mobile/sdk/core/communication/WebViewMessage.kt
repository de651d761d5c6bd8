package com.klarna.mobile.sdk.core.communication

import com.klarna.mobile.sdk.core.webview.WebViewWrapper
import java.util.UUID

/**
 * A message between the native SDK and a WebView (the wrapper page): what to do ([action]), who
 * sends and who receives it, its id and its string parameters. [wrapper] is the WebView it came
 * from, when it came from one.
 */
internal data class WebViewMessage(
    val action: String,
    val sender: String,
    val receiver: String,
    val messageId: String,
    val params: Map<String, String>
) {
    @Transient
    var wrapper: WebViewWrapper? = null

    companion object {
        fun generateUuid(): String = UUID.randomUUID().toString()
    }
}
