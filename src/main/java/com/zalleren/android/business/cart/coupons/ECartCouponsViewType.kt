/*
 * Coupon list row kinds, whose ordinals serve as adapter item types.
 */
package com.zalleren.android.business.cart.coupons

enum class ECartCouponsViewType {
    SECTION_HEADER,
    COUPON,
    NO_MORE_COUPONS,
}
