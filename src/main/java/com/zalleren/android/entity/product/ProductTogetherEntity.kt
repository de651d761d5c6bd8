/*
 * Models a product with its buy-together list, read from JSON by Gson through the @SerializedName
 * keys. Both classes are Serializable so they can travel through Java serialization. The main item
 * keeps its sale price as a String, while each companion item has Double prices.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A missing key keeps
 * its default, such as the empty list, but an explicit JSON null leaves the field null.
 */
data class ProductTogetherEntity(
    @SerializedName("buy_together_products")
    var buyTogetherProducts: MutableList<BuyTogetherProductInfo>? = arrayListOf(),
    @SerializedName("item_id")
    var itemId: Int? = null,
    @SerializedName("item_name")
    var itemName: String? = null,
    @SerializedName("main_img_url")
    var mainImgUrl: String? = null,
    @SerializedName("sale_price")
    var salePrice: String? = null
) : Serializable{
    /**
     * One companion product; order is taken from the JSON as given and is not sorted here.
     */
    data class BuyTogetherProductInfo(
        @SerializedName("attributes")
        var attributes: String? = null,
        @SerializedName("discount")
        var discount: Double? = null,
        @SerializedName("is_discount")
        var isDiscount: Boolean? = null,
        @SerializedName("item_id")
        var itemId: Int? = null,
        @SerializedName("item_name")
        var itemName: String? = null,
        @SerializedName("item_url")
        var itemUrl: String? = null,
        @SerializedName("item_url_pc")
        var itemUrlPc: String? = null,
        @SerializedName("main_img_url")
        var mainImgUrl: String? = null,
        @SerializedName("order")
        var order: Int? = null,
        @SerializedName("original_price")
        var originalPrice: Double? = null,
        @SerializedName("sale_price")
        var salePrice: Double? = null
    ) : Serializable
}
