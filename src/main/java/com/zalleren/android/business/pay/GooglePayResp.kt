/*
 * Holds a Google Pay response, reduced to its optional payment token.
 */
package com.zalleren.android.business.pay

data class GooglePayResp(
    val token: GooglePayToken? = null
)
