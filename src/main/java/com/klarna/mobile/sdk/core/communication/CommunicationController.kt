package com.klarna.mobile.sdk.core.communication

import android.webkit.JavascriptInterface
import com.klarna.mobile.sdk.core.webview.WebViewWrapper
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.util.JsonSerializer
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * The web side of the bridge: WebViews post their messages here (JavaScript interface
 * [JS_INTERFACE_NAME]) and native messages are turned into the script that hands them to the page.
 */
internal class CommunicationController(component: Component?) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    /** Gets every message a WebView posts. */
    var receiver: ((WebViewMessage) -> Unit)? = null

    /** The JavaScript interface object for one WebView; messages are marked with that WebView. */
    fun hookFor(wrapper: WebViewWrapper): Hook = Hook(this, wrapper)

    class Hook internal constructor(
        private val controller: CommunicationController,
        private val wrapper: WebViewWrapper
    ) {
        @JavascriptInterface
        fun postMessage(json: String) {
            controller.receive(json, wrapper)
        }
    }

    fun receive(json: String, wrapper: WebViewWrapper?) {
        try {
            val message = JsonSerializer.fromJson<WebViewMessage>(json)
            message.wrapper = wrapper
            receiver?.invoke(message)
        } catch (e: Throwable) {
            Logger.logError(this, "Failed to read message from WebView, exception: ${e.message}")
        }
    }

    /** The script that hands [message] to the page. */
    fun scriptFor(message: WebViewMessage): String =
        "window.$JS_RECEIVER && window.$JS_RECEIVER(${JsonSerializer.toJson(message)});"

    companion object {
        const val JS_INTERFACE_NAME = "KlarnaNativeHook"
        const val JS_RECEIVER = "__KlarnaNativeHookReceive"
    }
}
