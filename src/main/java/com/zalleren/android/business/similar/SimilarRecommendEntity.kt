/*
 * Wraps a HomeProductEntity as a list row whose itemType is always SIMILAR_RECOMMEND, for
 * multi-type adapters.
 */
package com.zalleren.android.business.similar

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.home.HomeProductEntity

data class SimilarRecommendEntity(val productEntity: HomeProductEntity) : MultiItemEntity {
    override val itemType: Int get() {
        return SimilarItemEntity.SIMILAR_RECOMMEND
    }
}
