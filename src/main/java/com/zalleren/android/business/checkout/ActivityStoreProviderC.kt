/*
 * Returns the wrapped activity's ViewModelStore on each call, so ViewModels share that activity's
 * store.
 */
package com.zalleren.android.business.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderC(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
