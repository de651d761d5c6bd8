/*
 * Lists the purchase-limit cases, each built with an integer code.
 */
package com.zalleren.android.business.cart

enum class PurchaseLimitType(type: Int) {
    MAX(0), // 超过最大购买数量
    OTHER(-1) // 其他
}
