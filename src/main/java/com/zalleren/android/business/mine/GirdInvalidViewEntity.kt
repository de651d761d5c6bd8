/*
 * Wraps a ProductInfo as a list entry whose type getter always returns TYPE.GRIDINVALID.
 */
package com.zalleren.android.business.mine

import com.zalleren.android.model.ProductInfo

class GirdInvalidViewEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type: TYPE get() {
        return TYPE.GRIDINVALID
    }

}
