package com.klarna.mobile.sdk.core.natives.cardscan

/**
 * A container class for the parsed credit card information
 *
 * @param cardNumber the card number
 * @param expiryMonth the expiry month
 * @param expiryYear the expiry year
 * @param cvv the card cvv
 */
internal data class KlarnaCreditCard(
    val cardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvv: String?
)
