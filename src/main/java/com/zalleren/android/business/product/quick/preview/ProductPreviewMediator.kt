package com.zalleren.android.business.product.quick.preview

import android.content.Context
import android.content.Intent
import com.zalleren.android.entity.product.ProductItemEntity

/**
 * 商品大图预览的中转: holds what the preview screen shows (the product, its pictures, where to
 * start) while ProductPicturePreviewActivity is open, so the pictures need not go through the
 * Intent.
 */
object ProductPreviewMediator {

    var productId: String? = null

    var pictures: List<ProductItemEntity.ProductItemImage> = emptyList()

    var position = 0

    // Whether the preview may offer add-to-cart (product pictures do, review pictures don't)
    var showAddCart = true

    fun launchPreview(
        context: Context?,
        productId: String?,
        pictures: List<ProductItemEntity.ProductItemImage>?,
        position: Int,
        showAddCart: Boolean = true
    ) {
        context ?: return
        if (pictures.isNullOrEmpty()) return
        this.productId = productId
        this.pictures = pictures.toList()
        this.position = position.coerceIn(0, pictures.size - 1)
        this.showAddCart = showAddCart
        context.startActivity(Intent(context, ProductPicturePreviewActivity::class.java))
    }
}
