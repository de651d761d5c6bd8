/*
 * Supplies the combine-sale ViewModel factory as a no-argument function object that returns
 * InjectorUtil.productCombineSaleVMFactory.
 */
package com.zalleren.android.business.product

import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.viewmodel.InjectorUtil

internal object ProductActivityCombineViewModelFactory :
    () -> ViewModelProvider.Factory {
    override fun invoke()= InjectorUtil.productCombineSaleVMFactory
}
