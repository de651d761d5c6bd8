package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-卖点信息 Model
 *
 */
class ProductSellingPointModel(
    var productKeyFeatures: Map<String, List<ProductDetailEntity.ProductKeyFeature>>? = null
) : ProductMultiModel(ProductType.DETAIL_SELLING_POINT)
