/*
 * Gives each order action its string code; TO_PAY is the only one.
 */
package com.zalleren.android.business.order.bean

enum class OrderActionCode(val code: String) {
    TO_PAY("100"),
}
