// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
package com.stripe.android.paymentsheet

import android.content.res.ColorStateList
import androidx.activity.ComponentActivity

/**
 * Takes a card payment for a PaymentIntent. Nothing can be paid here: every sheet ends at once as
 * cancelled, so the order stays unpaid.
 */
class PaymentSheet(
    activity: ComponentActivity,
    private val callback: (PaymentSheetResult) -> Unit
) {
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        callback(PaymentSheetResult.Canceled)
    }

    class Address(
        city: String? = null,
        country: String? = null,
        line1: String? = null,
        line2: String? = null,
        postalCode: String? = null,
        state: String? = null
    )

    class BillingDetails(
        address: Address? = null,
        email: String? = null,
        name: String? = null,
        phone: String? = null
    )

    class CustomerConfiguration(
        id: String,
        ephemeralKeySecret: String
    )

    class Configuration(
        merchantDisplayName: String,
        customer: CustomerConfiguration? = null,
        primaryButtonColor: ColorStateList? = null,
        defaultBillingDetails: BillingDetails? = null
    )
}
