/*
 * Order entity whose item type is fixed to TICKETS, adding no members.
 */
package com.zalleren.android.business.order.bean

class TicketsInfo : OrderEntity(OrderItemType.TICKETS) {
}
