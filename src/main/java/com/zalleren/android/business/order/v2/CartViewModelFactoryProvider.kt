/*
 * Returns InjectorUtil's cart view model factory each time this provider is invoked as a function.
 */
package com.zalleren.android.business.order.v2

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

object CartViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return InjectorUtil.cartViewModelFactory
    }
}
