package com.zalleren.android.entity.product

/**
 * The image page of a product's detail view: one image, or the whole gallery when [image] is
 * null, with the text shown under it.
 */
class ProductItemImgViewPageItem(
    val image: ProductItemEntity.ProductItemImage?,
    val images: List<ProductItemEntity.ProductItemImage>?
) : ProductBaseItem() {
    var desc: String? = null
}
