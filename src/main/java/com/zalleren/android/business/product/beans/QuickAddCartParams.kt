package com.zalleren.android.business.product.beans

import com.zalleren.android.entity.product.ProductEntity

/**
 *
 * @Description: 快速加购参数封装
 */
data class QuickAddCartParams(
    val productId: String,
    val edmKey: String? = null,
    val mainProductId: String? = null,
    val isFastAddCart: Boolean = true,
    val quickProductInfo: ProductEntity? = null,
    val defaultSkuMap: Map<String, String>? = null
)
