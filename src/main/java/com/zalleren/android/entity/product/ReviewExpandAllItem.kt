/*
 * Row for viewing all reviews, carrying noContentCount; itemType 546 picks its adapter layout.
 */
package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @Description 查看所有评论
 *
 */
data class ReviewExpandAllItem(
    val noContentCount: Int
): MultiItemEntity {
    override val itemType: Int get() {
        return 546
    }
}
