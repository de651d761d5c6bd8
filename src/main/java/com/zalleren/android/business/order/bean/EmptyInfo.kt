/*
 * Order entity with no data, tagged only with OrderItemType.EMPTY.
 */
package com.zalleren.android.business.order.bean

 class EmptyInfo:OrderEntity(OrderItemType.EMPTY){

}
