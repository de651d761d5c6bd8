/*
 * Carries a product id together with a country and currency string.
 */
package com.zalleren.android.business.product.beans

data class ProductUniqueBean(
        val productId: String,
        val country: String,
        val currency: String
)
