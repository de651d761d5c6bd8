/*
 * Delivers each merchant event to the merchant. The eventName, together with the eventBody parsed
 * as a JSON object, goes to the weakly held event callback along with the source WebView. The same
 * name and body also go to every registered listener. Listeners are kept in a synchronized list
 * without duplicates.
 */
package com.klarna.mobile.sdk.core.natives.delegates

import com.klarna.mobile.sdk.api.KlarnaEventListener
import com.klarna.mobile.sdk.api.callback.KlarnaEventCallback
import com.klarna.mobile.sdk.core.communication.WebViewMessage
import com.klarna.mobile.sdk.core.communication.constants.BridgeMessages
import com.klarna.mobile.sdk.core.natives.NativeFunctionsController
import com.klarna.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.klarna.mobile.sdk.util.JsonSerializer
import com.klarna.mobile.sdk.util.WeakReferenceDelegate

/**
 * Passes the component's merchant events ("merchantEvent": "eventName" and the JSON
 * "eventBody") to the merchant's callback and event listeners.
 */
internal class MerchantEventDelegate(eventCallback: KlarnaEventCallback?) : NativeFunctionsDelegate {

    /**
     * Held weakly, so this delegate does not keep the merchant's callback alive. Once the callback
     * is collected, events reach only the listeners.
     */
    private val eventCallback: KlarnaEventCallback? by WeakReferenceDelegate(eventCallback)

    private val listeners = mutableListOf<KlarnaEventListener>()

    fun addEventListener(listener: KlarnaEventListener) {
        // Adding the same listener twice keeps one entry, so that listener gets each event once.
        synchronized(listeners) { if (!listeners.contains(listener)) listeners.add(listener) }
    }

    fun removeEventListener(listener: KlarnaEventListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == BridgeMessages.merchantEvent

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // An event without a name is dropped for both the callback and the listeners.
        val eventName = message.params["eventName"] ?: return
        // A missing body, an unparsable one, or one that is not a JSON object becomes an empty
        // map, so the event is still delivered.
        @Suppress("UNCHECKED_CAST")
        val body = message.params["eventBody"]
            ?.let { runCatching { JsonSerializer.gson.fromJson(it, Map::class.java) as Map<String, Any> }.getOrNull() }
            ?: emptyMap()
        // The callback is called only when the message has a WebView to pass to it.
        message.wrapper?.webView?.let { eventCallback?.onEvent(it, eventName, body) }
        // A copy of the list is iterated, so a listener may add or remove listeners from inside
        // onEvent.
        synchronized(listeners) { listeners.toList() }.forEach { it.onEvent(eventName, body) }
    }
}
