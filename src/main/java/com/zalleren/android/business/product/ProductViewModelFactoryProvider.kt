/*
 * A private singleton function object that returns the product detail view model factory from
 * InjectorUtil each time it is invoked.
 */
package com.zalleren.android.business.product

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

private object ProductViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        InjectorUtil.productDetailViewModelFactory
}
