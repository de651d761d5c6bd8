/*
 * A pay result entry fixed to type RECOMMEND_PRODUCT, holding a mutable home product that may stay
 * null.
 */
package com.zalleren.android.business.pay

import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.entity.pay.PayResultType

class PayResultProductModel(
    var product: HomeProductEntity? = null
) : PayResultMultiModel(PayResultType.RECOMMEND_PRODUCT)
