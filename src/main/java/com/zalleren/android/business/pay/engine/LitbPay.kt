/*
 * Fluent entry point for payments: callers set an init hook and a result callback through chained
 * calls, then pay hands the order and both hooks to the current strategy.
 */
package com.zalleren.android.business.pay.engine

import com.zalleren.android.business.pay.engine.model.PayOrderInfo
import com.zalleren.android.business.pay.engine.model.PayResultReload
import com.velsatia.protoapi.common.PayNameEnum

class LitbPay(
    var initialized: (() -> Unit)? = null,
    var callBack: ((PayNameEnum, PayResultReload) -> Unit)? = null
) {
    /**
     * Receives the order in pay; while it is null, pay makes no call and no callback fires.
     */
    private var strategy: IPayStrategy? = null

    fun with(type: PayNameEnum): LitbPay {
        return this
    }

    private fun requestTransformer(typeEnum: PayNameEnum, order: PayOrderInfo) {
        throw IllegalArgumentException("This payment type unsupported!")
    }

    fun onInitialized(init: () -> Unit): LitbPay {
        initialized = init
        return this
    }

    fun result(callBack: (PayNameEnum, PayResultReload) -> Unit): LitbPay {
        this.callBack = callBack
        return this
    }


    fun pay(order: PayOrderInfo) {
        // The hooks are read when this line runs, so onInitialized and result must be called
        // before pay to take effect.
        strategy?.pay(order, initialized, callBack)
    }
}
