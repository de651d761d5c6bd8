/*
 * Singleton function object that returns InjectorUtil's return-or-exchange ViewModel factory to
 * code needing a factory supplier.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

object ReturnOrExchangeViewModelFactoryProvider :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return InjectorUtil.returnOrExchangeViewModelFactory
    }
}
