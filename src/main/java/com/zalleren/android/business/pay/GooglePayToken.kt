/*
 * Carries the signed payment token fields, each defaulting to an empty string.
 */
package com.zalleren.android.business.pay

data class GooglePayToken(
    val signature: String = "",
    val protocolVersion: String = "",
    val signedMessage: String = ""
)
