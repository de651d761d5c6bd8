/*
 * Function object that returns the given activity's ViewModelStore on each call, so view models
 * live in that activity's scope.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
