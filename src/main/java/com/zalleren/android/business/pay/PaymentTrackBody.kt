package com.zalleren.android.business.pay

// 支付上报接口body
data class PaymentTrackBody(
    val orderId: String,
    val paymentCode: String,
    val billingCountry: String,
    val paymentTypeEnumList: List<String>,
    val uniquePreorderId: Int = 0
)
