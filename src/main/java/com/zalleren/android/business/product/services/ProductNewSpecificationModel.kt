package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-新规格信息 Model
 *
 */
class ProductNewSpecificationModel(
    var specification: Map<String, Map<String, List<ProductDetailEntity.Specification>>>? = null,
    val showDivideLine: Boolean = true,
) : ProductMultiModel(ProductType.DETAIL_NEW_SPECIFICATION)
