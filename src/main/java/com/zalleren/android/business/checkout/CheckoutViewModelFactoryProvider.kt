/*
 * Hands out the payment ViewModel factory held by InjectorUtil, reading that property at each
 * call.
 */
package com.zalleren.android.business.checkout

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

internal object CheckoutViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke() = InjectorUtil.paymentViewModelFactory
}
