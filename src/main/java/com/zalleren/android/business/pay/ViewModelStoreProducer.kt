/*
 * Exposes the activity's ViewModelStore through a producer function, reading it fresh on each
 * call.
 */
package com.zalleren.android.business.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
