/*
 * A favorites list entry of type RECOMMEND_TITLE that holds a heading title.
 */
package com.zalleren.android.business.mine

class RecommendTitleEntity(val title: String = "") : FavoriteMultiEntity {
    override val type: TYPE
        get() = TYPE.RECOMMEND_TITLE
}
