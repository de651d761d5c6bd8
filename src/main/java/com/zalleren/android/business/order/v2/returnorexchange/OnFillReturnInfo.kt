package com.zalleren.android.business.order.v2.returnorexchange

// Default fill-return-info handler; does nothing.
internal object OnFillReturnInfo : (Int?) -> Unit {
    /**
     * Accepts null as well as any Int; both are ignored without error.
     */
    override fun invoke(value: Int?) {

    }
}
