/*
 * Finishes an adapter refresh. It may prepend a top notice, then pushes the list to the adapter
 * and updates cart and coupon info from the source. After a return from login, it may continue to
 * checkout.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.cart.vm.CartNoticeModel
import com.zalleren.android.business.cart.vm.CartNoticeType
import com.zalleren.android.util.ShoppingCartUtil

/**
 * 用于CartFragmentV2的refreshAdapter方法中，进行notice处理及刷新UI
 */
internal class CartRefreshAdapterCallback(
    private val tempDataList: MutableList<CartMultiModel>,
    private val fragment: CartFragmentV2,
    private val source: CartDataSource,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // An empty string adds no notice; a non-empty one is inserted at index 0 so it shows above
        // the cart rows.
        if (it.isNotEmpty()) {
            tempDataList.add(
                0,
                CartNoticeModel(
                    tipType = CartNoticeType.CART_TOP_NOTICE,
                    tips = it
                )
            )
        }
        fragment.mAdapter.setNewInstance(tempDataList)
        fragment.showCartInfo(source)
        fragment.shoppingCouponInfo(source)
        // The flag is cleared before the check so that a later refresh does not repeat it.
        // Checkout resumes only when the cart count equals the count recorded before login.
        if (fragment.isLoginBack) {
            fragment.isLoginBack = false
            if (fragment.preLoginCartItems == ShoppingCartUtil.getCartCount()) {
                fragment.handleCheckout()
            }
        }
    }
}
