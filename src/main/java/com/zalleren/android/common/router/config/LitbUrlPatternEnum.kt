/*
 * Pairs each supported web page with a regular expression over its URL and a needLogin flag, which
 * defaults to false.
 */
package com.zalleren.android.common.router.config

/**
 * 支持的内部跳转规则
 */
enum class LitbUrlPatternEnum(val pattern: String, val needLogin: Boolean = false) {
    CATEGORIES(".*\\/categories.*"),
    ACCOUNT(".*\\/account.*"),
    PRODUCT(".*\\/p\\/.*"),
    CATEGORY(".*\\/c\\/.*"),
    ORDER_LIST(".*\\/orders.*", true),
    ORDER(".*\\/order\\/.*", true),
    SEARCH_RESULT(".*\\/search.*"),
    NARROW(".*\\/narrow\\/.*"),
    LOGIN(".*\\/signin.*"),
    CART(".*\\/cart.*"),
    FAVORITES(".*\\/favorites.*"),
    /**
     * REWARDS is the only pattern anchored with $, so "/rewards" matches but "/rewards?x=1" does
     * not.
     */
    REWARDS(".*\\/rewards$", true),
    COUPONS(".*\\/coupons\\/.*", true),
    ADDRESS(".*\\/address.*", true),
    ADDRESS_2(".*\\/new_address.*", true),
    PRODUCT_REVIEW(".*\\/reviews\\/.*_p.*")
    ;
}
