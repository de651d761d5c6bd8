package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.entity.product.RecommendTabsEntity

/**
 * 商品详情 - Tab Model
 *
 */
class ProductTabModel(
    var recommendTabsEntity: RecommendTabsEntity?
) : ProductMultiModel(ProductType.TAB)
