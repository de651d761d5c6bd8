/*
 * Wraps a coupon list with two flags, and the list itself may be null.
 */
package com.zalleren.android.entity.coupon

data class CouponListInfo(
    var hasCoupon:Boolean ,
    var received:Boolean ,
    var couponList :ArrayList<Coupon>?
)
