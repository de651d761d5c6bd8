/*
 * Ties two payment result cases to the numeric codes held in code.
 */
package com.zalleren.android.entity.pay

enum class PaymentResultType(val code: Int) {
    CURRENCY_NOT_SUPPORT(1006015),
    PAY_REPEAT(1006040)
}
