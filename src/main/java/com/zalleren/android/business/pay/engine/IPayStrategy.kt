/*
 * Contract for one payment method: pay takes an order plus an optional init hook and an optional
 * result callback, and onDestroy ends the strategy's lifecycle.
 */
package com.zalleren.android.business.pay.engine

import com.zalleren.android.business.pay.engine.model.PayOrderInfo
import com.zalleren.android.business.pay.engine.model.PayResultReload
import com.velsatia.protoapi.common.PayNameEnum

interface IPayStrategy {

    fun pay(
        order: PayOrderInfo,
        initialized: (() -> Unit)?,
        callBack: ((PayNameEnum, PayResultReload) -> Unit)?
    )

    fun onDestroy()

}
