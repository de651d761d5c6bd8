package com.zalleren.android.model

import java.io.Serializable

/**
 * The "pricing" object of a cart entry, as the sample response in CartEntity shows it; every
 * amount stays the text the server sends.
 */
class PriceEntity : Serializable {
    var displayLabel: String? = null
    var displayRate: String? = null
    var flashDealPrice: String? = null
    var flashDealProgress: String? = null
    var flashDealSkuStock: Int? = null
    var lastPrice: String? = null
    var originPrice: String? = null
    var originPriceFractional: String? = null
    var originPriceInteger: String? = null
    var originPriceUnit: String? = null
    var prefix: String? = null
    var saving: String? = null
    var suggestPrice: String? = null
}
