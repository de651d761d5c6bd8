/*
 * Nested Serializable data classes hold product combinations: each combination lists products with
 * prices, image URLs and a title whose text sits two levels down.
 */
package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an empty instance can be built and readers
 * must null-check each level.
 */
data class CombinationsInfo(
    var combinations: List<Combination>? = null,
) : Serializable {
    data class Combination(
        var combinationId: Int? = null,
        var products: List<CombineProduct>? = null,
    ) : Serializable


    /**
     * isMain alone defaults to false rather than null.
     */
    data class CombineProduct(
        var imageInfos: CombineImageInfos? = null,
        var imageShape: String? = null,
        var originalPrice: Double? = null,
        var originalPriceDesc: String? = null,
        var productId: Int? = null,
        var productTags: Any? = null,
        var salePrice: Double? = null,
        var salePriceDesc: String? = null,
        var title: Title? = null,
        var url: String? = null,

        //用于标注主商品
        var isMain: Boolean? = false
    ) : Serializable

    data class CombineImageInfos(
        var rectangleImgUrl: String? = null,
        var squareImgUrl: String? = null,
    ) : Serializable

    data class Title(
        var textInfo: TextInfo? = null,
    ) : Serializable

    data class TextInfo(
        var content: String? = null
    ) : Serializable
}
