package com.zalleren.android.business.cart.vm

import com.zalleren.android.entity.product.ProductRecommendEntity

/**
 *
 * @Description: 购物车推荐商品数据
 */
class CartRecommendProductModel(
    val info: ProductRecommendEntity.RecommendItem
) :
    CartMultiModel(CartItemType.RECOMMEND_PRODUCT)
