/*
 * Stateless list row saying no more reviews; the constant itemType 819 selects its adapter layout.
 */
package com.zalleren.android.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @Description 显示没有更多评论
 *
 */
class ReviewNoMoreItemsItem : MultiItemEntity {

    override val itemType: Int get() {
        return 819
    }
}
