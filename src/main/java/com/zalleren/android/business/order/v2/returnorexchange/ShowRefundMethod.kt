package com.zalleren.android.business.order.v2.returnorexchange

// Default show-refund-method handler; does nothing.
internal object ShowRefundMethod : (Int?) -> Unit {
    /**
     * Accepts null as well as any Int; both are ignored without error.
     */
    override fun invoke(value: Int?) {

    }
}
