/*
 * Parcelable singleton marker that is a PIRequirement but not an SIRequirement.
 */
package com.stripe.android.paymentsheet.forms

import kotlinx.parcelize.Parcelize

@Parcelize
internal object ShippingAddress : PIRequirement
