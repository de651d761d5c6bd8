/*
 * Holds one product's tracking values, each defaulting to empty, zero or an empty list.
 */
package com.zalleren.android.entity.product

data class ProductTrackModel(
    var itemId: String = "",
    var cid: String = "",
    var itemName: String="",
    var currency:String="",
    var salePrice: Double = 0.00,
    var qty: Int = 0,
    val categorys: MutableList<ProductCategoryPath> = mutableListOf()
    )
