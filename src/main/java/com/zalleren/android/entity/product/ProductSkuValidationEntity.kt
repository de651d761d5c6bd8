/*
 * Carries the result of checking one SKU: a validity flag and message, the product id, currency,
 * prices, discounts and shipping flags. Listing, regular and promotional prices each have a USD
 * counterpart. Gson maps each field from the key in its annotation, and those keys mix snake_case
 * and camelCase.
 */
package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key missing from the JSON keeps its default ("", 0.0, false or 0), but a key sent as null still
 * sets the field to null, so readers must handle null.
 */
data class ProductSkuValidationEntity(
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("curtainDiscountWithoutPromotion")
    var curtainDiscountWithoutPromotion: String? = "",
    @SerializedName("group_buying_price")
    var groupBuyingPrice: Double? = 0.0,
    @SerializedName("is_free_shipping")
    var isFreeShipping: Boolean? = false,
    @SerializedName("is_local_shipping")
    var isLocalShipping: Boolean? = false,
    @SerializedName("is_show_discount")
    var isShowDiscount: Boolean? = false,
    @SerializedName("isSkuValid")
    var isSkuValid: Boolean? = false,
    @SerializedName("listing_price")
    var listingPrice: Double? = 0.0,
    @SerializedName("listing_price_usd")
    var listingPriceUsd: Double? = 0.0,
    @SerializedName("premium_rate")
    var premiumRate: Double? = 0.0,
    @SerializedName("price")
    var price: Double? = 0.0,
    @SerializedName("price_usd")
    var priceUsd: Double? = 0.0,
    @SerializedName("product_id")
    var productId: Int? = 0,
    @SerializedName("promotional_discount")
    var promotionalDiscount: Double? = 0.0,
    @SerializedName("promotional_price")
    var promotionalPrice: Double? = 0.0,
    @SerializedName("promotional_price_usd")
    var promotionalPriceUsd: Double? = 0.0,
    @SerializedName("skuValidMessage")
    var skuValidMessage: String? = ""
) : Serializable
