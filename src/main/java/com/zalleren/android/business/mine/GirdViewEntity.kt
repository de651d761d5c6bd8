/*
 * Wraps a ProductInfo as a list entry reporting the fixed type TYPE.GRID.
 */
package com.zalleren.android.business.mine

import com.zalleren.android.model.ProductInfo

class GirdViewEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type: TYPE get() {
        return  TYPE.GRID
    }

}
