/*
 * Wraps a HomeProductEntity as a favorites list entry of type RECOMMEND.
 */
package com.zalleren.android.business.mine

import com.zalleren.android.entity.home.HomeProductEntity

class RecommendEntity(val info: HomeProductEntity) : FavoriteMultiEntity {
    override val type: TYPE
        get() = TYPE.RECOMMEND
}
