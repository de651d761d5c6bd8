/*
 * Turns the wrapper's answers to payment methods into the merchant's callbacks. handleMessage
 * resolves the method, marks its request finished, and applies showForm and the load state on the
 * PaymentViewController. It then sends either an error or the method's success callback. The
 * controller is held weakly, and the callbacks are kept in a synchronized list without duplicates,
 * so each answer reaches every callback registered at that moment.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import android.view.View
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.communication.constants.ComponentLifecycleMessages
import com.klarna.mobile.sdk.core.communication.resolver.SdkMethodResolver
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.klarna.mobile.sdk.internal.constants.SdkMethod
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.payments.view.PaymentViewController
import com.klarna.mobile.sdk.payments.view.RequestState
import java.lang.ref.WeakReference

/**
 * Turns the wrapper's answers to payment actions ("actionToNative" with the "actionType" of the
 * method) into calls of the merchant's callbacks, and marks the method's request FINISHED.
 * An answer with an "errorName" reaches the callbacks as onErrorOccurred.
 */
internal class PaymentsResponseDelegate(controller: PaymentViewController) : NativeFunctionsDelegate {

    /**
     * Held weakly so that this delegate does not keep the controller alive. Answers that arrive
     * after it is collected are dropped.
     */
    private val controllerReference = WeakReference(controller)

    private val callbacks = mutableListOf<KlarnaPaymentViewCallback>()

    fun addCallback(callback: KlarnaPaymentViewCallback) {
        // Adding the same callback twice keeps one entry, so it is notified once for each answer.
        synchronized(callbacks) { if (!callbacks.contains(callback)) callbacks.add(callback) }
    }

    fun removeCallback(callback: KlarnaPaymentViewCallback) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    /**
     * Only actionToNative messages whose params resolve to an SdkMethod are taken. Other
     * actionToNative messages are left for later delegates in the controller's list.
     */
    override fun canHandleMessage(message: WebViewMessage): Boolean =
        message.action == ComponentLifecycleMessages.actionToNative &&
            SdkMethodResolver.resolve(message.params) != null

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val controller = controllerReference.get() ?: return
        // Resolved again because canHandleMessage keeps no state; both calls see the same params.
        val method = SdkMethodResolver.resolve(message.params) ?: return
        val view = controller.paymentView as? KlarnaPaymentView
        // Marked finished before the view check, so even an answer with no KlarnaPaymentView ends
        // the pending request.
        controller.updateStatus(method, RequestState.FINISHED)
        val params = message.params
        // Whenever showForm is present, it updates availability, for errors too. "true" in any
        // case sets it, and any other text clears it.
        params["showForm"]?.let { controller.setAvailable(it.toBoolean()) }
        // Without a KlarnaPaymentView no callback can be called, so the status is updated but the
        // merchant hears nothing.
        if (view == null) {
            Logger.logError(this, "No KlarnaPaymentView for the answer to ${method.name}")
            return
        }
        val errorName = params["errorName"]
        // An errorName wins over any approval fields: errorName=x with approved=true only notifies
        // the error. errorMessage defaults to empty text, isFatal defaults to false, and the
        // method's name is passed along.
        if (errorName != null) {
            controller.notifyError(
                view,
                KlarnaPaymentsSDKError(
                    errorName,
                    params["errorMessage"] ?: "",
                    params["isFatal"]?.toBoolean() ?: false,
                    method.name
                )
            )
            return
        }
        // approved defaults to false when missing. An empty authToken counts as none and reaches
        // the callbacks as null.
        val approved = params["approved"]?.toBoolean() ?: false
        val authToken = params["authToken"]?.takeIf { it.isNotEmpty() }
        // A successful Load marks the controller loaded and shows its WebView before any callback
        // runs.
        if (method == SdkMethod.Load) {
            controller.setLoaded(true)
            controller.webView.visibility = View.VISIBLE
        }
        // The copy is taken under the lock, so callbacks may add or remove callbacks while they
        // are being notified.
        val receivers = synchronized(callbacks) { callbacks.toList() }
        for (callback in receivers) {
            when (method) {
                SdkMethod.Initialize -> callback.onInitialized(view)
                SdkMethod.Load -> callback.onLoaded(view)
                // showForm is read again here, and a missing value means false.
                SdkMethod.LoadPaymentReview -> callback.onLoadPaymentReview(view, params["showForm"]?.toBoolean() ?: false)
                // finalizeRequired stays null when it is absent, unlike approved, which falls back
                // to false.
                SdkMethod.Authorize -> callback.onAuthorized(view, approved, authToken, params["finalizeRequired"]?.toBoolean())
                SdkMethod.Reauthorize -> callback.onReauthorized(view, approved, authToken)
                SdkMethod.Finalize -> callback.onFinalized(view, approved, authToken)
            }
        }
    }
}
