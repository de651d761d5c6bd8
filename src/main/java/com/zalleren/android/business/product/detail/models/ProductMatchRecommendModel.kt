/*
 * Recommendation list that can be used as a multi-item adapter entry.
 */
package com.zalleren.android.business.product.detail.models

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.product.ProductRecommendEntity

class ProductMatchRecommendModel(
    // 推荐列表
    val items: List<ProductRecommendEntity.RecommendItem>? = null
) : MultiItemEntity {

    /**
     * This is fixed at 1, so every instance maps to the same adapter view type.
     */
    override val itemType: Int
        get() = 1
}
