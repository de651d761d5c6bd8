/*
 * One product image with its product id; two fields are typed Any.
 */
package com.zalleren.android.test

data class CategoryMutiImage(
    val image_url: String,
    val item_images_info: Any,
    val product_id: Int,
    val sale_price: Any
)
