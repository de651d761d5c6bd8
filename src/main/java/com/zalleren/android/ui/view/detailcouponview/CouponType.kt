/*
 * Lists the coupon kinds that converType derives from numeric codes.
 */
package com.zalleren.android.ui.view.detailcouponview

enum class CouponType {
    PRICE,
    SHIPPING,
    OFF
}
