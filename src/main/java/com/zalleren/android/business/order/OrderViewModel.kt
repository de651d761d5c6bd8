/*
 * Holds a refresh signal for the order list. Callers set a Boolean through refreshOrderList, and
 * observers watch the read-only LiveData.
 */
package com.zalleren.android.business.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrderViewModel : ViewModel() {

    private val _refreshOrderList = MutableLiveData<Boolean>()
    val refreshOrderList: LiveData<Boolean>
        get() = _refreshOrderList

    fun refreshOrderList(refresh: Boolean) {
        // Setting value directly means this must be called on the main thread.
        _refreshOrderList.value = refresh
    }
}
