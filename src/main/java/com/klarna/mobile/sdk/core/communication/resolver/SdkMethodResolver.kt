package com.klarna.mobile.sdk.core.communication.resolver

import com.klarna.mobile.sdk.internal.constants.SdkMethod

/**
 * The payment method a message's params are about ("actionType"), if any.
 */
internal object SdkMethodResolver {
    fun resolve(params: Map<String, String>): SdkMethod? =
        params["actionType"]?.let { SdkMethod.fromName(it) }
}
