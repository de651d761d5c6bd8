package com.zalleren.android.business.order.v2

import com.zalleren.android.entity.product.ProductAddCartEntity

/**
 * Result of a quick add-to-cart started from the order detail recommendations.
 */
interface IAddCartCallback {
    fun onAddToCartSuccess(entity: ProductAddCartEntity)
    fun onAddToCartFailure(msg: String?)
}
