/*
 * Builds a coupon popup window from the given context and stores it on the fragment, replacing any
 * existing one.
 */
package com.zalleren.android.business.cart

import android.content.Context
import com.zalleren.android.ui.widget.UseCouponPopupWindow

/**
 * 创建优惠券的popupwindow对象
 */
internal class CartCouponPopupCreator(private val fragment: CartFragmentV2) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.mUseCouponPopupWindow = UseCouponPopupWindow(context)
    }
}
