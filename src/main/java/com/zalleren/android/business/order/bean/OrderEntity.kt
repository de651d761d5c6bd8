/*
 * Base class that tags each order row with an OrderItemType fixed at construction.
 */
package com.zalleren.android.business.order.bean

open class OrderEntity(
    type: OrderItemType
) {
    val orderItemType: OrderItemType = type
}
