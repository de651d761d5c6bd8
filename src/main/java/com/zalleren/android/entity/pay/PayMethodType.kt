/*
 * Enumerates payment method kinds, including UNKNOWN and several credit variants.
 */
package com.zalleren.android.entity.pay

enum class PayMethodType {
    UNKNOWN,
    NORMAL,
    KLARNA,
    CREDIT,
    CREDIT_INSTALLMENTS,
    CREDIT_IFRAME,// credit for iframe
    GOOGLE_PAY
}
