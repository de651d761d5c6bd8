/*
 * Data row for the base product in a multi-type list; its item type is always BASE_PRODUCT_TYPE.
 */
package com.zalleren.android.business.similar

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SimilarBaseProductEntity(val productId: String?, val imageUrl: String?, val price: String?, val productDesc: String?) : MultiItemEntity {
    override val itemType: Int get() {
        return SimilarItemEntity.BASE_PRODUCT_TYPE
    }
}
