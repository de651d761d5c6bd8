/*
 * Applies the cart data returned after removal by storing its entity on the fragment, then
 * refreshing the adapter.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.CartDataSource

internal class RemoveCartItemsResultAction(val fragment: CartFragmentV2) : (CartDataSource) -> Unit {
    override fun invoke(dataSource: CartDataSource) {
        fragment.cartEntityInfo = dataSource.entity
        fragment.refreshAdapter(dataSource)
    }
}
