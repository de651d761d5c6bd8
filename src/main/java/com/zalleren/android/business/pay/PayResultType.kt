package com.zalleren.android.business.pay

/**
 * Row kinds of the pay result list; a row's view type is the ordinal.
 */
enum class PayResultType {
    PAYMENT_INFO,
    NEW_COUPON,
    YOU_MAY_ALSO_LIKE,
    RECOMMEND_PRODUCT
}
