/*
 * Parcelable singleton marker that is both a PIRequirement and an SIRequirement.
 */
package com.stripe.android.paymentsheet.forms

import kotlinx.parcelize.Parcelize

@Parcelize
internal object Delayed : PIRequirement, SIRequirement
