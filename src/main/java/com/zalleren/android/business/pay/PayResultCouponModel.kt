/*
 * Payment result row type for the new coupon section.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.entity.pay.PayResultType

class PayResultCouponModel: PayResultMultiModel(PayResultType.NEW_COUPON)
