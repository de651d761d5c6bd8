package com.klarna.mobile.sdk.api.options

/** Options of the checkout SDK: which parts of the checkout the merchant handles itself. */
data class KlarnaCheckoutOptions(
    val merchantHandlesEPM: Boolean,
    val merchantHandlesValidationErrors: Boolean
)
