package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.entity.product.ProductType

/**
 * 详情页-热销商品信息 Model
 *
 */
class ProductHotProductModel(
    var item: ProductRecommendEntity.RecommendItem? = null
) : ProductMultiModel(ProductType.HOT_PRODUCT)
