/*
 * Returns the PayPal view model factory held by InjectorUtil as a singleton producer function.
 */
package com.zalleren.android.business.pay

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

object PayPalViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return InjectorUtil.payPalViewModelFactory
    }
}
