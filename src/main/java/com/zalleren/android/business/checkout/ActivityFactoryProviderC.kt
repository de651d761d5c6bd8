/*
 * Returns the wrapped activity's default ViewModel factory, fetched from the activity again at
 * each call, never stored.
 */
package com.zalleren.android.business.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProviderC(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
