/*
 * Holds one product's listing data: title, numeric and display prices, sales count, rating, image
 * and tag.
 */
package com.zalleren.android.entity.listing

import java.io.Serializable

class ProductInfo : Serializable {
    var productId=""

    var title=""
    var salePrice=0.0
    var salePriceDesc=""
    var originalPrice=0.0
    var originalPriceDesc=""
    var fakeSalesCount=0
    var reviewRating=0.0F

    /**
     * Null when absent, so check it before reading image size or shape.
     */
    var mainImageInfo:ProductImageInfo? = null

    var productTagInfo:ProductTagInfo? = null
}
