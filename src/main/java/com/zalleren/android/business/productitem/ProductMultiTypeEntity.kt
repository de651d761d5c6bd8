/*
 * Wraps an optional ProductEntity as a multi-type list item whose itemType is always 0.
 */
package com.zalleren.android.business.productitem

import com.chad.library.adapter.base.entity.MultiItemEntity

class ProductMultiTypeEntity(var p: ProductEntity? = null) : MultiItemEntity {
    override val itemType: Int get() {
        return 0;
    }
}
