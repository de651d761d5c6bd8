/*
 * Supplies the activity's default ViewModel factory through a producer function, reading it fresh
 * on every call.
 */
package com.zalleren.android.business.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
