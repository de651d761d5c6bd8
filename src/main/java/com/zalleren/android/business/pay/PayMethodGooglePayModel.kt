/*
 * Google Pay row; paymentInfo stays null unless passed at construction.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.entity.pay.PayMethodType

class PayMethodGooglePayModel(
    val paymentInfo: GooglePaymentInfo? = null,
): PayMethodMultiModel(PayMethodType.GOOGLE_PAY)
