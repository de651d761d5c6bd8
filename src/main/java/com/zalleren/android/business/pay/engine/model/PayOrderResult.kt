/*
 * Pairs an order with a result payload of any type T.
 */
package com.zalleren.android.business.pay.engine.model

data class PayOrderResult<T>(var orderInfo: PayOrderInfo, var data: T)
