/*
 * Payment result row type for the you-may-also-like section.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.entity.pay.PayResultType

class PayResultAlsoLikeModel : PayResultMultiModel(PayResultType.YOU_MAY_ALSO_LIKE)
