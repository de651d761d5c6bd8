/*
 * Function object that forwards every invocation to the wrapped click lambda.
 */
package com.zalleren.android.ui.view.coupon

internal class CouponClickAction(private val onClickCoupon: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickCoupon()
    }
}
