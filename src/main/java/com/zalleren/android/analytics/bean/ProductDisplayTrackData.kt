package com.zalleren.android.analytics.bean

import com.google.android.gms.analytics.ecommerce.Product

/**
 * One buffered product impression of a screen's section; the buffer is sent as one hit.
 */
class ProductDisplayTrackData(
    val screenName: String?,
    val section: String?,
    private val id: String?,
    private val name: String?,
    private val category: String?,
    private val brand: String?,
    private val variant: String?,
    private val position: Int,
    private val price: Double,
    private val quantity: Int
) {

    /** Like the product of a single hit: empty strings and negative numbers are left off. */
    fun toProduct(): Product {
        val product = Product()
        if (!id.isNullOrEmpty()) product.setId(id)
        if (!name.isNullOrEmpty()) product.setName(name)
        if (!category.isNullOrEmpty()) product.setCategory(category)
        if (!brand.isNullOrEmpty()) product.setBrand(brand)
        if (!variant.isNullOrEmpty()) product.setVariant(variant)
        if (position >= 0) product.setPosition(position)
        if (price >= 0) product.setPrice(price)
        if (quantity >= 0) product.setQuantity(quantity)
        return product
    }
}
