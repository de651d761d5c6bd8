/*
 * Base click handler for SKU values in a dialog, holding a product that can be replaced.
 */
package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.SkuInfoValue

abstract class SkuDialogSkuClick(var p: ProductEntity) {
    abstract fun onClick(model: SkuInfoValue)
}
