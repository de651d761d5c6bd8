/*
 * Base row model whose itemType is its ReviewResultType ordinal, which picks the adapter layout.
 */
package com.zalleren.android.business.review.v2

import com.chad.library.adapter.base.entity.MultiItemEntity

open class ReviewResultMultiModel constructor(type: ReviewResultType): MultiItemEntity {
    val type: ReviewResultType = type

    override val itemType: Int
        get() = this.type.ordinal
}
