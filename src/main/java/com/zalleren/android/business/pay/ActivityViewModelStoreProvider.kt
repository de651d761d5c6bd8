/*
 * Exposes an activity's ViewModelStore through a no-argument function type.
 */
package com.zalleren.android.business.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Fetched from the activity on each invoke, never cached.
        return activity.viewModelStore
    }
}
