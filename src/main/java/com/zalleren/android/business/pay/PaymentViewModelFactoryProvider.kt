/*
 * A singleton object exposes InjectorUtil's paymentViewModelFactory through a no-argument
 * function.
 */
package com.zalleren.android.business.pay

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

internal object PaymentViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from InjectorUtil on each call.
        return InjectorUtil.paymentViewModelFactory
    }
}
