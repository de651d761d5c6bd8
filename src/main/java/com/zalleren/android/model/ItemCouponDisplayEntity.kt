package com.zalleren.android.model

import java.io.Serializable

/**
 * The "itemCouponDisplay" object of a cart entry (see the sample response in CartEntity).
 */
class ItemCouponDisplayEntity : Serializable {
    var priceUnit: String? = null
    var saving: String? = null
    var creditsDiscount: String? = null
    var creditsNumber: String? = null
}
