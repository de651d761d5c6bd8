/*
 * Order filter categories with integer codes; no entry uses 4, and COMMENT is 5.
 */
package com.zalleren.android.business.order.bean

enum class OrderType(val type: Int) {
    ALL(0),
    UNPAID(1),
    PROCESSING(2),
    SHIPPED(3),
    COMMENT(5)
}
