package com.zalleren.android.business.order.bean

/**
 * 类描述: 推荐商品标题
 *
 */
class RecommTitle(val title: String) : OrderEntity(OrderItemType.RECOMM_TITLE)
