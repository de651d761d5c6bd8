/*
 * Asks the view model for purchase-limit results for the current cart id and emits the list, which
 * may be null, to the collector.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.util.ShoppingCartUtil

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CartFragmentV2.purchaseLimitCheck(collector: FlowCollector<List<PurchaseLimitEntity>?>) {
    val list = viewModel.purchaseLimitCheck(ShoppingCartUtil.getCartId().toString())
    collector.emit(list)
}
