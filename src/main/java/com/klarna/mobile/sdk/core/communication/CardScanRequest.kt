package com.klarna.mobile.sdk.core.communication

/** The card-scan result the SDK answers the payment page's scan request with ([id] is the request's). */
internal data class CardScanRequest(
    var id: String?,
    val cardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvv: String?
)

/** The SDK's answer whether it can scan cards, for the page's request [id]. */
internal data class CardScanEnabledRequest(
    val id: String?,
    val isSupported: Boolean
)
