/*
 * Gives each payment redirect target its string redirect type value.
 */
package com.zalleren.android.business.order.bean

enum class OrderActionRedirectType(val redirectType: String) {
    PAY_RESULT("1"),
    PAY_WEB("2"),
    PAYMENT("3")
}
