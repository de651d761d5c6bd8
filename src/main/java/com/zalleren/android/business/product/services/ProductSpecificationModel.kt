package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-规格信息 Model
 *
 */
class ProductSpecificationModel(
    var specification: Map<String, Map<String, List<ProductDetailEntity.Specification>>>? = null
) : ProductMultiModel(ProductType.DETAIL_SPECIFICATION)
