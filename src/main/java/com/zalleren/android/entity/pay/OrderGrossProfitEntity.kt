/*
 * Data class of nullable gross profit values; two are strings, one a Double.
 */
package com.zalleren.android.entity.pay

data class OrderGrossProfitEntity(
        var grossprofit: String? = null,
        var advGrossProfit: String? = null,
        var advChannelGrossProfit: Double? = null
)
