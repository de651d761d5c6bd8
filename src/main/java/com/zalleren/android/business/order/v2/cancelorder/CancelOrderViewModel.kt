package com.zalleren.android.business.order.v2.cancelorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the cancel-order calls off the main thread and hands each answer (null on failure)
 * to the caller's callback on the main thread.
 */
class CancelOrderViewModel(private val repository: CancelOrderRepository) : ViewModel() {

    fun checkCancelOrder(orderId: Long, callback: (CancelReasonEntity?) -> Unit) {
        viewModelScope.launch {
            callback(withContext(Dispatchers.IO) { repository.checkCancelOrder(orderId) })
        }
    }

    fun getCancelOrderTips(orderId: Long, reasonId: String, callback: (CancelOrderTipEntity?) -> Unit) {
        viewModelScope.launch {
            callback(withContext(Dispatchers.IO) { repository.getCancelOrderTips(orderId, reasonId) })
        }
    }
}
