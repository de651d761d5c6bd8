/*
 * Wraps a ProductInfo as a favourites entry whose type is always NORMAL.
 */
package com.zalleren.android.business.mine

import com.zalleren.android.model.ProductInfo

class NormalEntity(val item: ProductInfo) : FavoriteMultiEntity {
    override val type = TYPE.NORMAL
}
