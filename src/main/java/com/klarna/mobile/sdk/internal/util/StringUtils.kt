package com.klarna.mobile.sdk.internal.util

import java.util.Locale

/** The form two names are compared in: lower case, so "LoadPaymentReview" matches "loadPaymentReview". */
internal fun String.normalize(): String = lowercase(Locale.ROOT)

/** False for null. */
internal fun Boolean?.orFalse(): Boolean = this ?: false
