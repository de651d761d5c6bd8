// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; served, but its closure needs
// play-services-wallet and Compose parts that are not served, and clashes with bcprov-jdk18on).
package com.stripe.android.paymentsheet.forms

import android.os.Parcelable

/** Something a payment method needs before it can be used. */
interface Requirement : Parcelable

/** A requirement of a PaymentIntent. */
interface PIRequirement : Requirement

/** A requirement of a SetupIntent. */
interface SIRequirement : Requirement
