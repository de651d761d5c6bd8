/*
 * Serializable bundle of product fields for sharing; every field is mutable, and most are nullable
 * with empty or zero defaults.
 */
package com.zalleren.android.entity.product

import java.io.Serializable

class ShareProductInfo(
    //product info
    var itemId: Long? = 0,
    var currency: String? = "",
    var displayText: String? = "",
    var salePrice: Double? = 0.0,
    var itemUrl: String? = "",
    var coverImages: List<String>? = ArrayList(),
    var productsUrl: String? = "",
    var isPayZero: Boolean = false,
    var groupbuyMemberNum: Int = 0,
) : Serializable
