/*
 * Collects a flow into a RefreshSkuPriceCollector bound to this scope, suspending until the flow
 * ends.
 */
package com.zalleren.android.business.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectRefreshSkuPrice(
    flow: Flow<Any?>,
    fragment: CombineSaleSkuBottomDialogFragment
) {
    flow.collect(RefreshSkuPriceCollector(this, fragment))
}
