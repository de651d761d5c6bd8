package com.klarna.mobile.sdk.api

/**
 * Listens for the events the Klarna component sends to the merchant.
 */
interface KlarnaEventListener {
    fun onEvent(eventName: String, params: Map<String, Any>)
}
