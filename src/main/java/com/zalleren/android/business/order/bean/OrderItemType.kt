/*
 * Gives each kind of order list row a fixed integer code, with LOADING and OPEN_PUSH_REMIND set
 * apart at 1000 and 1001.
 */
package com.zalleren.android.business.order.bean

enum class OrderItemType(val itemType: Int) {
    EMPTY(0),
    ITEM(1),
    BANNER(2),
    RECOMM_TITLE(3),
    RECOMM_PRODUCT(4),
    RECOMM_BOTTOM(5),
    TICKETS(6),
    TRACK_ITEM(7),
    TRACK_INFO(8),
    TRACK_EXPAND(9),
    LOADING(1000),
    OPEN_PUSH_REMIND(1001)
}
