/*
 * Shared function object whose invocation does nothing at all.
 */
package com.zalleren.android.ui.view.coupon

internal object FetchCouponNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
