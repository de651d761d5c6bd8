/*
 * Returns the ViewModelStore of the owner from ownerProducer. The cast throws ClassCastException
 * if that owner is not a ViewModelStoreOwner.
 */
package com.zalleren.android.business.cart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
