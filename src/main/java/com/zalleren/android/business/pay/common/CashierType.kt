/*
 * Defines cashier variants, each carrying its own type string.
 */
package com.zalleren.android.business.pay.common

enum class CashierType(val type: String) {
    DEFAULT(""),
    VIP("vip"),
}
