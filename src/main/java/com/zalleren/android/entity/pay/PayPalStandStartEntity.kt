/*
 * Wraps a PayPal detail object that Gson maps from the paypal_ec_detail key.
 */
package com.zalleren.android.entity.pay

import com.google.gson.annotations.SerializedName

data class PayPalStandStartEntity(
        @SerializedName("paypal_ec_detail")
        var paypalDetail: PaypalECDetailEntity? = null
)
