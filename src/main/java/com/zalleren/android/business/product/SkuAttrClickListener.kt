package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoValue

/**
 * A value tapped in the SKU sheet is handed to the detail page's skuClick with the product the
 * sheet shows.
 */
class SkuAttrClickListener(product: ProductEntity, private val activity: ProductActivity) : SkuDialogSkuClick(product) {

    override fun onClick(model: SkuInfoValue) {
        activity.skuClick(p, model)
    }
}
