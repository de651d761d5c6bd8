/*
 * Serializable collection block with optional recommended items and an optional background image
 * and link; every field is nullable and has a default.
 */
package com.zalleren.android.business.product.detail.models

import com.zalleren.android.entity.product.ProductRecommendEntity
import java.io.Serializable

class ProductCollectionModel(
    // collection列表
    val items: List<ProductRecommendEntity.RecommendItem>? = null,
    val imageInfo: ImageInfo? = null
) : Serializable {

    data class ImageInfo(
        // 背景图片 URL
        val backgroundImgUrl: String? = "",
        // 点击跳转 URL
        val linkUrl: String? = ""
    ) : Serializable
}
