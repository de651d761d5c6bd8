/*
 * Lists the SDK calls and maps a name to the first entry that matches after both sides pass
 * through normalize, returning null when none matches.
 */
package com.klarna.mobile.sdk.internal.constants

import com.klarna.mobile.sdk.internal.util.normalize

enum class SdkMethod {
    Initialize,
    Load,
    LoadPaymentReview,
    Authorize,
    Reauthorize,
    Finalize;

    companion object Lookup {
        fun fromName(name: String): SdkMethod? {
            return values().firstOrNull {
                it.name.normalize() == name.normalize()
            }
        }
    }
}
