/*
 * Wraps a ProductInfo as a list entry reporting the fixed type TYPE.INVALID.
 */
package com.zalleren.android.business.mine

import com.zalleren.android.model.ProductInfo

class InvalidEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type: TYPE get() {
        return TYPE.INVALID
    }

}
