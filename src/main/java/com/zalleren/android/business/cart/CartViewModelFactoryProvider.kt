/*
 * Each call hands back the cart ViewModel factory held in InjectorUtil.cartViewModelFactory, so it
 * can be passed wherever a factory producer is expected.
 */
package com.zalleren.android.business.cart

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

internal object CartViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return InjectorUtil.cartViewModelFactory
    }
}
