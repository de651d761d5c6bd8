/*
 * Tracks the removal of the given cart items, then has the view model delete them. It returns the
 * cart data that comes back.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity

internal suspend fun CartFragmentV2.removeCartItems(deleteItems: List<CartEntity.CartItem>, cartId: String, removeItems: List<CartRemoveEntity>): CartDataSource {
    CartTrackHelper.trackRemoveFromCart(deleteItems)
    return viewModel.deleteCartItems(cartId, removeItems)
}
