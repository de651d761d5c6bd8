package com.klarna.mobile.sdk.core.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import com.klarna.mobile.sdk.core.communication.CommunicationController
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Keeps the WebViews of one SdkEntry and connects each to the communication controller.
 */
internal class WebViewManager(
    component: Component?,
    private val communicationController: WeakReference<CommunicationController>
) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    private val wrappers = mutableListOf<WebViewWrapper>()

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun attachWebView(webView: WebView, webViewName: WebViewRole, messageId: String? = null): WebViewWrapper {
        val wrapper = WebViewWrapper(webView, webViewName, messageId ?: UUID.randomUUID().toString())
        webView.settings.javaScriptEnabled = true
        communicationController.get()?.let {
            webView.addJavascriptInterface(it.hookFor(wrapper), CommunicationController.JS_INTERFACE_NAME)
        }
        synchronized(wrappers) { wrappers.add(wrapper) }
        return wrapper
    }

    /** A new page drops what the WebView's old page had set up; the hook stays registered. */
    fun onNewPageWillLoad(webView: WebView) {}
}
