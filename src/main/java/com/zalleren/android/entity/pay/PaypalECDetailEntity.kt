package com.zalleren.android.entity.pay

import com.google.gson.annotations.SerializedName

/**
 * this model is to show the detail model of pay pal
 */
data class PaypalECDetailEntity(
    @SerializedName("paypal_url")
    var paypalUrl: String? = null,
    @SerializedName("ec_token")
    var ecToken: String? = null,
    @SerializedName("cancel_url")
    var cancelUrl: String? = null,
    @SerializedName("return_url")
    var returnUrl: String? = null
)
