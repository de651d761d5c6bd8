package com.zalleren.android.business.cart

import com.zalleren.android.util.ShoppingCartUtil

// purchase limit check for the current cart before checkout
internal suspend fun CartFragmentV2.purchaseLimitCheckForCheckout(): List<PurchaseLimitEntity>? {
    // Sends the current cart id to the check in its string form.
    return viewModel.purchaseLimitCheck(ShoppingCartUtil.getCartId().toString())
}
