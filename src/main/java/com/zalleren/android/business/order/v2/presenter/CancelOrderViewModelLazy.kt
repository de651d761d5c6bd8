/*
 * Function object that fetches the cancel-order view model on each call through a fresh
 * ViewModelLazy over the activity's ViewModelStore and the injected factory.
 */
package com.zalleren.android.business.order.v2.presenter

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderViewModel
import com.zalleren.android.viewmodel.InjectorUtil

/**
 * Resolves the CancelOrderViewModel from the hosting activity; null when the context is not an AppCompatActivity.
 */
internal class CancelOrderViewModelLazy(private val ctx: Context) :
    () -> CancelOrderViewModel? {
    override fun invoke(): CancelOrderViewModel? {
        val activity = ctx as? AppCompatActivity
        return activity?.run {
            // The activity's store keeps the model, so repeated calls on one activity return the
            // same instance.
            ViewModelLazy(CancelOrderViewModel::class, { viewModelStore }, {
                InjectorUtil.cancelOrderViewModelFactory
            })
        }?.value
    }
}
