/*
 * Holds a search item's position, product id and optional default SKU map.
 */
package com.zalleren.android.business.productitem

data class SearchProductItemParams(
    val position: Int,
    val productId: String?,
    val defaultSku: Map<String, String>? = null
)
