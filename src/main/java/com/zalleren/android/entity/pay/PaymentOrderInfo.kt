/*
 * Key/value payment-order row with flags; every field defaults to empty or false.
 */
package com.zalleren.android.entity.pay

data class PaymentOrderInfo(
    var itemKey: String = "",
    var itemValue: String = "",
    var formatQR: Boolean = false,
    var isPaypal: Pair<Boolean, Boolean> = Pair(false, false),
    var isCopy: Boolean = false
)
