/*
 * Hides the fragment's right sub-button when the coupon request fails; the error code and message
 * are not used.
 */
package com.zalleren.android.business.cart

import android.view.View

/**
 * 用于CartFragmentV2的shoppingCouponInfo中对优惠券请求失败进行响应处理
 */
internal class CartCouponErrorCallback(private val fragment: CartFragmentV2) :
    (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        fragment.tvRightSubBtn?.visibility = View.GONE
    }
}
