/*
 * Marker entry of type RECOMM_BOTTOM in an order list; it carries no data.
 */
package com.zalleren.android.business.order.bean

class RecommBottom : OrderEntity(OrderItemType.RECOMM_BOTTOM)
