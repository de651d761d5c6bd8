/*
 * List item carrying a link and optional product id, its type chosen by the caller.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

data class NewUserPriceModel(val viewType: ProductType, val link: String, val pid: String?): ProductMultiModel(viewType) {
}
