package com.zalleren.android.business.product.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuInfoValue

/**
 * 详情页宿主: the cards of the detail page reach their activity through it.
 */
interface IProductDetailHost {

    fun onBannerChanged(imageInfo: ProductItemEntity.ProductItemImage?)

    fun onColorSkuChanged(skuInfo: SkuInfoValue?)

    fun showBottomDialog(view: View, dismiss: (BottomSheetDialog) -> Unit)
}
