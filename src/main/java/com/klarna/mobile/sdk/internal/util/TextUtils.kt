package com.klarna.mobile.sdk.internal.util

/**
 * Formatting of names for log messages and payloads.
 */
internal object TextUtils {

    /** "LoadPaymentReview" -> "loadPaymentReview", as the method is called by the merchant. */
    fun formatName(name: String): String = name.replaceFirstChar { it.lowercaseChar() }

    /** Level names are sent in lower case. */
    fun format(name: String): String = name.lowercase()
}
