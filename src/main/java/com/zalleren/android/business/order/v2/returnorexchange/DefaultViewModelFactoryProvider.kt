/*
 * Supplies the activity's own default ViewModel factory on each call, for code that expects a ()
 * -> ViewModelProvider.Factory.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
