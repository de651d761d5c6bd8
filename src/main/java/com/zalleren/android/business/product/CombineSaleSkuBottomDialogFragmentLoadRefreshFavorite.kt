/*
 * Feeds a flow to the fragment's favorite refresh only while the lifecycle is at or above the
 * given state.
 */
package com.zalleren.android.business.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.loadRefreshFavoriteOnLifecycle(
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: CombineSaleSkuBottomDialogFragment
) {
    // Collection is cancelled when the lifecycle drops below the state and restarts when it is
    // re-entered.
    this.repeatOnLifecycle(state) {
        flow.collectRefreshFavorite(fragment)
    }
}
