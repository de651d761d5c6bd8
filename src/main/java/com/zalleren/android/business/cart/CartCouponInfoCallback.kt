/*
 * Handles a coupon-info response for the cart fragment. With no coupons, it hides the right
 * sub-button and stops. Otherwise, when the cart-right-top-fav switch is on, it reports a show
 * event and keeps the button hidden. When the switch is off, it shows the button and wires a click
 * that opens the coupon popup. It then converts the coupons to the older CartCoupon form, creates
 * the popup through CartCouponPopupCreator if none exists, and fills it with a placeholder entry
 * followed by the converted coupons.
 */
package com.zalleren.android.business.cart

import android.view.Gravity
import android.view.View
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.CartCoupon
import com.zalleren.android.model.ShoppingCartEntity

/**
 * 用于CartFragmentV2的shoppingCouponInfo中对优惠券信息进行响应处理
 */
internal class CartCouponInfoCallback(private val fragment: CartFragmentV2) :
    (ShoppingCartEntity?) -> Unit {
    override fun invoke(cartShoppingInfo: ShoppingCartEntity?) {
        val coupons = cartShoppingInfo?.coupons
        // A null list and an empty list are handled the same way, and the early return leaves any
        // existing popup and its list unchanged.
        if (coupons.isNullOrEmpty()) {
            fragment.tvRightSubBtn?.visibility = View.GONE
            return
        }

        val onCouponClick = onCouponClick@{ view: View ->
                if (FeatureABValueManager.isCartRightTopFav()) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCartRightActionsEvent("coupon"),
                        ECtrLogAction.CLICK
                    )
                }
                // If no popup has been created by the time of the click, the click does nothing
                // beyond the optional report.
                if (fragment.mUseCouponPopupWindow == null) {
                    return@onCouponClick
                }
                fragment.mUseCouponPopupWindow?.showAtLocation(
                    fragment.llBottom,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    0,
                    0
                )
        }

        if (FeatureABValueManager.isCartRightTopFav()) {
            ReportUtils.sendReportEvent(
                ReportUtils.createCartRightActionsEvent("coupon"),
                ECtrLogAction.SHOW
            )
            fragment.tvRightSubBtn?.visibility = View.GONE
        } else {
            fragment.tvRightSubBtn?.visibility = View.VISIBLE
            fragment.tvRightSubBtn?.setOnClickListener(onCouponClick)
        }

        val cartCoupon = coupons.map {
            with(ShoppingCartEntity.Coupon) { it.compatOldCartCoupon() }
        }


        if (fragment.mUseCouponPopupWindow == null) {
            fragment.checkContextNotNull(CartCouponPopupCreator(fragment))
        }

        val couponSelect = ArrayList<CartCoupon?>()
        val cartCouponNull =
            CartCoupon()
        // The placeholder has coupon type 0 and sits at index 0, so two coupons give the popup
        // three entries.
        cartCouponNull.mCouponType = 0
        couponSelect.add(cartCouponNull)
        couponSelect.addAll(cartCoupon)
        fragment.mUseCouponPopupWindow?.setCartCoupons(couponSelect)
    }
}
