package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductRelatedCategoryInfo
import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-相关分类 Model
 *
 */
class ProductRelatedCategoryModel(
    var categories: List<ProductRelatedCategoryInfo>? = ArrayList()
) : ProductMultiModel(ProductType.RELATED_CATEGORIES)
