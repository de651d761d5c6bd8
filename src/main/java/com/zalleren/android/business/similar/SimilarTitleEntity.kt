/*
 * Title row for a multi-type list; itemType is always SIMILAR_TITLE.
 */
package com.zalleren.android.business.similar

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SimilarTitleEntity(val title: String) : MultiItemEntity {
    override val itemType: Int get() {
        return SimilarItemEntity.SIMILAR_TITLE
    }
}
