/*
 * Carries one coupon's data, and equality, hashing and copy all work over every constructor
 * property.
 */
package com.zalleren.android.entity.coupon

/**
 * Only the amount, minimum order, max discount, discount and currency fields accept null.
 */
data class Coupon(
    var coupon_code: String,
    var coupon_name: String,
    var coupon_description: String,
    var coupon_amount :Double?,
    var coupon_minimum_order: Double?,
    var coupon_max_discount_amount:Double?,
    var coupon_type: String,
    var coupon_use_type: Int,
    var coupon_kind: Int,
    var coupon_discount :Int?,
    var user_type: Int,
    var coupon_start_date: Long,
    var coupon_expire_date :Long,
    var coupon_id :Long,
    var coupon_valid_days :Int,
    var currencyCode: String?,
    var currencySymbol: String?
)
