package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity

// Review list row that shows the review statistics
class ReviewStatisticItem(
    val statistics: List<ProductItemReviewEntity.ReviewStatistic>
) : MultiItemEntity {

    override val itemType: Int get() {
        // View type 1092 must stay distinct from 546 and 819 in the same review adapter.
        return 1092
    }
}
