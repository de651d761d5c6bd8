/*
 * Order amount and currency, both held as strings, defaulting to "0.00" in USD.
 */
package com.zalleren.android.business.pay.engine.model

data class PayOrderInfo constructor(
    var amount: String = "0.00",
    var currencyCode: String = "USD"
)
