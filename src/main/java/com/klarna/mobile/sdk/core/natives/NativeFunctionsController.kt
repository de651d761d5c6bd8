package com.klarna.mobile.sdk.core.natives

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.klarna.mobile.sdk.core.communication.CommunicationController
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.webview.WebViewManager
import com.klarna.mobile.sdk.core.webview.WebViewWrapper
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.util.WeakReferenceDelegate
import java.lang.ref.WeakReference

/**
 * Routes messages: native messages go to the primary WebView (the wrapper page), and each message
 * a WebView posts goes to the first registered delegate that can handle it.
 */
internal class NativeFunctionsController(
    private val communicationController: WeakReference<CommunicationController>,
    private val webViewManager: WeakReference<WebViewManager>
) : Component {

    override var parentComponent: Component? by WeakReferenceDelegate()

    private val delegates = mutableListOf<NativeFunctionsDelegate>()
    private var primaryWebView: WebViewWrapper? = null
    private var returnURL: String? = null
    private var integrationComponents: IntegrationComponents? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        communicationController.get()?.receiver = { message -> receiveMessage(message) }
    }

    fun addPrimaryOwnedWebView(wrapper: WebViewWrapper) {
        primaryWebView = wrapper
    }

    fun addPrimaryUnownedWebView(wrapper: WebViewWrapper) {
        primaryWebView = wrapper
    }

    fun setReturnURL(returnURL: String) {
        this.returnURL = returnURL
    }

    fun getReturnURL(): String? = returnURL

    /** Fullscreen content is shown in the primary WebView; no separate WebView is made. */
    fun createFullscreenWebView() {}

    fun registerDelegate(delegate: NativeFunctionsDelegate) {
        synchronized(delegates) { delegates.add(delegate) }
    }

    fun registerIntegrationComponents(integrationComponents: IntegrationComponents) {
        this.integrationComponents = integrationComponents
    }

    /** Hands [message] to the wrapper page in the primary WebView, on the main thread. */
    fun sendMessage(message: WebViewMessage) {
        sendMessage(message, primaryWebView)
    }

    /** Answers [request] with [action] and [params], to the WebView the request came from. */
    fun sendResponse(request: WebViewMessage, action: String, params: Map<String, String>) {
        val response = WebViewMessage(action, "Native", request.sender, request.messageId, params)
        sendMessage(response, request.wrapper ?: primaryWebView)
    }

    private fun sendMessage(message: WebViewMessage, target: WebViewWrapper?) {
        val controller = communicationController.get()
        val webView = target?.webView
        if (controller == null || webView == null) {
            Logger.logError(this, "Failed to send message ${message.action}: no WebView to send it to")
            return
        }
        val script = controller.scriptFor(message)
        mainHandler.post { webView.evaluateJavascript(script, null) }
    }

    private fun receiveMessage(message: WebViewMessage) {
        mainHandler.post {
            val delegate = synchronized(delegates) { delegates.firstOrNull { it.canHandleMessage(message) } }
            if (delegate != null) {
                delegate.handleMessage(message, this)
            } else {
                Logger.logError(this, "Unhandled message from WebView: ${message.action}")
            }
        }
    }

    /** The moving-fullscreen step the primary WebView has reached (the last step message done). */
    private var movingFullscreenState: String? = null

    /** The component that moved its WebView to fullscreen, while it is there. */
    private var movingFullscreenSourceComponent: String? = null

    fun moveToSuccessiveState(message: WebViewMessage) {
        movingFullscreenState = message.action
    }

    fun setMovingFullscreenSourceComponent(sender: String?) {
        movingFullscreenSourceComponent = sender
    }

    fun openSandboxBrowser(activity: Activity, returnUrl: String): Boolean =
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl)))
            true
        } catch (e: Throwable) {
            Logger.logError(this, "Failed to open sandboxed browser, exception: ${e.message}")
            false
        }
}
