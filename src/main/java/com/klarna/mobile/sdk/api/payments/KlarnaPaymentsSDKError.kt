package com.klarna.mobile.sdk.api.payments

import com.klarna.mobile.sdk.KlarnaMobileSDKError

/**
 * An error of a payment view, with the payment [action] it came from.
 */
class KlarnaPaymentsSDKError(
    name: String,
    message: String,
    isFatal: Boolean,
    val action: String?
) : KlarnaMobileSDKError(name, message, isFatal)
