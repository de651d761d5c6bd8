/*
 * Returns the produced owner's ViewModelStore; an owner that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.zalleren.android.business.account.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
