package com.klarna.mobile.sdk.api.checkout

import org.json.JSONObject

/**
 * Listener for signals from the Klarna Checkout instance.
 */
@Deprecated("Use KlarnaCheckoutCallback instead.")
interface KlarnaCheckoutSignalListener {

    /**
     * Called when a signal is received.
     *
     * @param eventName the name of the event
     * @param args optional JSON data
     */
    fun onSignal(eventName: String?, args: JSONObject?)
}
