/*
 * An order entity tagged TRACK_EXPAND that records whether the expand view shows, off by default.
 */
package com.zalleren.android.business.order.bean

data class OrderTrackExpandInfo(val showExpandView: Boolean = false) :
    OrderEntity(OrderItemType.TRACK_EXPAND)
