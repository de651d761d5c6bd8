/*
 * Lists four kinds of pay-result content: payment info, coupons and recommendations.
 */
package com.zalleren.android.entity.pay

enum class PayResultType {
    PAYMENT_INFO,
    NEW_COUPON,
    YOU_MAY_ALSO_LIKE,
    RECOMMEND_PRODUCT
}
