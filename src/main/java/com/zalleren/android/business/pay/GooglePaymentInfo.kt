/*
 * Groups a numeric price with gateway identifiers: the gateway defaults to checkoutltd, and the
 * merchant ID is required.
 */
package com.zalleren.android.business.pay

data class GooglePaymentInfo(
    val price: Double,
    val gatewayId: String = "checkoutltd",
    val gatewayMerchantId: String
)
