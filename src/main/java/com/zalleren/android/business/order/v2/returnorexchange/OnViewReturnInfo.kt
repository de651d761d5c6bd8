package com.zalleren.android.business.order.v2.returnorexchange

// Default view-return-info handler; does nothing.
internal object OnViewReturnInfo : (Int?) -> Unit {
    /**
     * Accepts null as well as any Int; both are ignored without error.
     */
    override fun invoke(value: Int?) {

    }
}
