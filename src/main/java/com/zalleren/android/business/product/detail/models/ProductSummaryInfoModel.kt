/*
 * Pairs a product entity that may be null with its status, which stays NORMAL until set.
 */
package com.zalleren.android.business.product.detail.models

import com.zalleren.android.business.product.common.EProductStatus
import com.zalleren.android.entity.product.ProductItemEntity

class ProductSummaryInfoModel {
    var productInfo: ProductItemEntity? = null
    var productStatus: EProductStatus = EProductStatus.NORMAL
}
