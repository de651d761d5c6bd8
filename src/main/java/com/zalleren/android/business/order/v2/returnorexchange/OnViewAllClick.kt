package com.zalleren.android.business.order.v2.returnorexchange

// Default view-all-click handler; does nothing.
internal object OnViewAllClick : (Int) -> Unit {
    /**
     * Any Int, including zero or negative values, is ignored without effect.
     */
    override fun invoke(value: Int) {

    }
}
