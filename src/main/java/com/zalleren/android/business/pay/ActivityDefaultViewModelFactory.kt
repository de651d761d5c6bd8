/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's default
 * ViewModel factory.
 */
package com.zalleren.android.business.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from the activity on every call, not cached here.
        return activity.defaultViewModelProviderFactory
    }
}
