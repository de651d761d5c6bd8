/*
 * Collects a flow with RefreshSkuAttrInfoCollector while the owner's lifecycle is at or above the
 * given state.
 */
package com.zalleren.android.business.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.refreshSkuAttrInfoOnLifecycle(
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: CombineSaleSkuBottomDialogFragment
) {
    this.repeatOnLifecycle(state) {
        // A new collector is built each time the block starts, bound to that run's scope.
        flow.collect(RefreshSkuAttrInfoCollector(this, fragment))
    }
}
