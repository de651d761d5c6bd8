// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
package com.stripe.android

import android.content.Context

/** Holds the publishable key; nothing is sent to Stripe here. */
class PaymentConfiguration private constructor() {
    companion object {
        @JvmStatic
        fun init(context: Context, publishableKey: String) {
        }
    }
}
