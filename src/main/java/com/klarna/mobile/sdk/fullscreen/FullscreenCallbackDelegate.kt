package com.klarna.mobile.sdk.fullscreen

import android.animation.ObjectAnimator
import android.webkit.WebView

import com.klarna.mobile.sdk.core.log.Logger
import com.klarna.mobile.sdk.core.util.WeakReferenceDelegate
import com.klarna.mobile.sdk.api.OnCompletion
import com.klarna.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.delegates.MovingFullscreenDelegate

/**
 * Small wrapper around the merchant's [KlarnaFullscreenEventCallback] that is used as a [MovingFullscreenDelegate]
 * to notify the merchant before the controller moves to the successive state.
 *
 * @property fullscreenCallback The merchant provided [KlarnaFullscreenEventCallback], held by a [WeakReferenceDelegate].
 * @property merchantCallbackMissing flag to know if merchant callback is missing.
 */
internal class FullscreenCallbackDelegate(fullscreenEventCallback: KlarnaFullscreenEventCallback?) : MovingFullscreenDelegate() {

    /**
     * Held weakly, so the merchant's callback can be collected while this delegate is still alive;
     * every use re-reads it and can get null.
     */
    private var fullscreenCallback by WeakReferenceDelegate(fullscreenEventCallback)
    private val merchantCallbackMissing: Boolean
    init {
        // Captured once at construction from the strong argument, so a callback that was given and
        // later collected is told apart from one never given.
        this.merchantCallbackMissing = fullscreenEventCallback == null
    }

    /**
     * Executes the callback to notify the merchant and scrolls the web view to the top if requested.
     *
     * @param message - The web view message that is used for successive interaction.
     * @param controller - The native functions controller that moves to the successive state.
     */
    override fun moveWebView(message: WebViewMessage, controller: NativeFunctionsController) {
        (message.wrapper?.webView)?.also { webView ->
            val completion = object: OnCompletion {
                override fun run() {
                    // Only the exact string "true" enables the scroll; a missing key, "TRUE" or
                    // any other value leaves the scroll position unchanged.
                    val shouldScrollToTop = message.params["shouldScrollToTop"] == "true"
                    val animated = message.params["animated"] == "true"
                    if (shouldScrollToTop) {
                        if (animated) {
                            // Animates the "scrollY" property from the current offset to 0; only
                            // the vertical offset is reset.
                            ObjectAnimator.ofInt(webView, "scrollY", webView.scrollY, 0).apply {
                                duration = 400
                                start()
                            }
                        } else {
                            // Keeps the horizontal offset and jumps straight to the top.
                            webView.scrollTo(webView.scrollX, 0)
                        }
                    }
                    // The state change and the response run only inside the completion, so nothing
                    // moves on until the merchant, or the no-callback path, invokes it.
                    controller.moveToSuccessiveState(message)
                    respond(true, message, controller)
                }
            }
            // With no merchant callback ever given, the completion runs at once and the flow never
            // waits.
            if (merchantCallbackMissing) {
                completion.run()
            }
            else {
                // A callback that was given but has since been collected stops the transition; no
                // response is sent and the state stays where it was.
                if (fullscreenCallback == null) {
                    Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
                    return
                }

                // The merchant owns the completion and must call it for the transition to finish.
                fullscreenCallback?.didShowFullscreenContent(webView, completion)
            }
        }
        ?: run {
            // Without a web view no callback runs and no response is sent.
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        }
    }

    /**
     * Executes the callback to notify the merchant.
     *
     * @param message - The web view message that is used for successive interaction.
     * @param controller - The native functions controller that moves to the successive state.
     */
    override fun replaceOverlay(message: WebViewMessage, controller: NativeFunctionsController) {
        (message.wrapper?.webView)?.also { webView ->
            val completion = object: OnCompletion {
                override fun run() {
                    controller.moveToSuccessiveState(message)
                    respond(true, message, controller)
                }
            }
            // Same split as in moveWebView: run at once when no callback was ever given, otherwise
            // wait for the merchant.
            if (merchantCallbackMissing)
            {
                completion.run()
            }
            else {
                if (fullscreenCallback == null) {
                    Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
                    return
                }

                fullscreenCallback?.willHideFullscreenContent(webView, completion)
            }
        }
        ?: run {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        }
    }

    /**
     * Executes the callback to notify the merchant.
     *
     * @param message - The web view message that is used for successive interaction.
     * @param controller - The native functions controller that moves to the successive state.
     */
    override fun replaceWebView(message: WebViewMessage, controller: NativeFunctionsController) {
        (message.wrapper?.webView)?.also { webView ->
            val completion = object: OnCompletion {
                override fun run() {
                    // Records the sender as the source component before the move, so the next
                    // state can refer to it.
                    controller.setMovingFullscreenSourceComponent(message.sender)
                    controller.moveToSuccessiveState(message)
                    respond(true, message, controller)
                }
            }

            if (merchantCallbackMissing) {
                completion.run()
            }
            else {
                if (fullscreenCallback == null) {
                    Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
                    return
                }

                fullscreenCallback?.willShowFullscreenContent(
                    webView,
                    completion
                )
            }
        }
        ?: run {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        }
    }

    /**
     * Executes the callback to notify the merchant so webview content can be restored.
     *
     * @param message - The web view message that is used for successive interaction.
     * @param controller - The native functions controller that moves to the successive state.
     */
    override fun restoreWebView(message: WebViewMessage, controller: NativeFunctionsController) {
        (message.wrapper?.webView)?.also { webView ->
            val completion = object: OnCompletion {
                override fun run() {
                    // Clears the source component recorded in replaceWebView before moving on.
                    controller.setMovingFullscreenSourceComponent(null)
                    controller.moveToSuccessiveState(message)
                    respond(true, message, controller)
                }
            }

            if (merchantCallbackMissing) {
                completion.run()
            }
            else {
                if (fullscreenCallback == null) {
                    Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
                    return
                }

                fullscreenCallback?.didHideFullscreenContent(webView, completion)
            }
        }
        ?: run {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        }
    }
}
