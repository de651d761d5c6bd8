/*
 * Adapts SDK event callbacks into calls on a checkout signal listener. Event bodies are turned
 * into JSONObject, and error messages are parsed as JSON text. Any parse failure is logged and
 * null is passed with the name. The listener is held weakly; once it is collected, signals are
 * dropped.
 */
package com.klarna.mobile.sdk.checkout.view

import android.view.View
import com.klarna.mobile.sdk.KlarnaMobileSDKError
import com.klarna.mobile.sdk.api.callback.KlarnaEventCallback
import com.klarna.mobile.sdk.api.checkout.KlarnaCheckoutSignalListener
import com.klarna.mobile.sdk.internal.log.Logger
import com.klarna.mobile.sdk.internal.util.WeakReferenceDelegate
import org.json.JSONObject

internal class CheckoutSignalCallback(signalListener: KlarnaCheckoutSignalListener?) :
    KlarnaEventCallback {

    private val signalListenerHolder = WeakReferenceDelegate(signalListener)
    internal var signalListener: KlarnaCheckoutSignalListener? by signalListenerHolder

    override fun onEvent(view: View, eventName: String, body: Map<String, Any>) {
        val json = try {
            JSONObject(body)
        } catch (e: Throwable) {
            Logger.error(this, "failed to parse JSON object from body: $e")
            null
        }
        // Fires even when parsing failed, with json set to null.
        signalListener?.onSignal(eventName, json)
    }

    override fun onErrorOccurred(view: View, error: KlarnaMobileSDKError) {
        val json = try {
            // Parses the message as JSON text, so a plain-text message gives null and only the
            // error name reaches the listener.
            JSONObject(error.message)
        } catch (e: Throwable) {
            Logger.error(this, "failed to parse JSON object from body: $e")
            null
        }
        signalListener?.onSignal(error.name, json)
    }

}
