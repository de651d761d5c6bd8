package com.zalleren.android.business.order.bean

import com.zalleren.android.entity.listing.DoubleProductInfo

/**
 * 类描述: 推荐商品
 *
 */
class RecommProduct(val trackId: String = "", val products: DoubleProductInfo) : OrderEntity(OrderItemType.RECOMM_PRODUCT)
