package com.zalleren.android.business.product

import com.zalleren.android.entity.product.ProductEntity

/**
 * 商品规格弹窗的宿主: the activity or fragment that opens SkuInfoBottomDialogFragment hands it the
 * product it shows.
 */
interface IProductSkuDialog {

    fun getProductInfo(): ProductEntity?
}
