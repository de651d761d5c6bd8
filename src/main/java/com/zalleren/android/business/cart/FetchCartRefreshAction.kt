/*
 * Applies newly fetched cart data to the fragment. It shows loading, resets the go-top and
 * floating coupon views, and stores the entity. It then runs the coupon logic and tracks whether
 * any group shows the new shipping rule. The adapter is refreshed last.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.analytics.Track
import com.zalleren.android.business.cart.vm.CartDataSource
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.ui.activity.RootActivity

internal class FetchCartRefreshAction(val fragment: CartFragmentV2, val dataSource: CartDataSource, val forceReportCtr: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingDialog()
        fragment.resetGoTopViewState()
        fragment.expandFloatingCoupon()
        fragment.cartEntityInfo = dataSource.entity
        // cartEntityInfo is assigned just above, so coupon logic gets the new entity.
        fragment.viewModel.handleCouponsLogic(fragment.cartEntityInfo, forceReportCtr)
        // Fires one event per refresh when any item in any group has showNewShippingRule true.
        if (dataSource.cartList.any { it is CartGroupItemModel && it.group.cartItems?.any { it.showNewShippingRule == true } == true }) {
            Track.getSingleton().GAEventTrack(40, (if (fragment.context is RootActivity) "shoppingcart.withtab" else "shoppingcart.withouttab"), "new shipping module tips", "", "", null)
        }
        fragment.refreshAdapter(dataSource)
    }

}
