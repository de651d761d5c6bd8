/*
 * Holds a product's mutable, nullable listing data (title, prices, SKUs, images, tags) as a Java
 * Serializable object.
 */
package com.zalleren.android.business.productitem

import java.io.Serializable

/**
 * Prices default to 0.0, favourite to false and productTagsV2 to an empty list; the rest start
 * null.
 */
open class ProductEntity(
    var title: String? = null,
    var skus: List<SkuColorInfo>? = null,
    var mainImageInfo: MainImageInfo? = null,
    var defaultSku: MutableMap<String, String>? = null,
    var productTagsV2: MutableList<NewProductTagInfo>? = mutableListOf(),
    var favourite: Boolean? = false,
    var productId: String? = null,
    var salePrice: Double? = 0.0,
    var salePriceDesc: String? = null,
    var originalPrice: Double? = 0.0,
    var originalPriceDesc: String? = null,
    var productImgList: MutableList<ProductColorImageInfo>? = null,
    var imageAttribute: ImageAttr? = null,
) : Serializable
