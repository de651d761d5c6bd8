/*
 * Serializable parameters for a product detail request; productId and fromType are required, and
 * defaultSkuMap starts as null.
 */
package com.zalleren.android.business.product.services

import java.io.Serializable

data class ProductDetailGetParams(
    val productId: String,
    val edmKey: String = "",
    var defaultSkuMap: Map<String, String>? = null,
    var fromType: SkuBottomFrom,
) : Serializable
