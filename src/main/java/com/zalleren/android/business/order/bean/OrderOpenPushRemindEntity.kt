/*
 * A data-free order list row tagged with the OPEN_PUSH_REMIND type.
 */
package com.zalleren.android.business.order.bean

class OrderOpenPushRemindEntity : OrderEntity(OrderItemType.OPEN_PUSH_REMIND)
