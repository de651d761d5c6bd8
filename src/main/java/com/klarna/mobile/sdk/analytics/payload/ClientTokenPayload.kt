/*
 * Holds a nullable session id, purchase country and merchant name, which Gson maps to and from
 * snake_case JSON keys.
 */
package com.klarna.mobile.sdk.analytics.payload

import com.google.gson.annotations.SerializedName

internal data class ClientTokenPayload(
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("purchase_country")
    val purchaseCountry: String?,
    @SerializedName("merchant_name")
    val merchantName: String?
)
