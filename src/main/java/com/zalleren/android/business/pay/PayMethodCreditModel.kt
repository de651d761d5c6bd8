/*
 * Plain credit card payment option as a list row type.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.entity.pay.PayMethodType

class PayMethodCreditModel: PayMethodMultiModel(PayMethodType.CREDIT)
