/*
 * Turns a requested Long into a PayPal stand-start fetch and exposes its result as observable
 * LiveData.
 */
package com.zalleren.android.business.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.business.pay.repository.PayPalRepository
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.android.viewmodel.SingleLiveEvent

class PayPalViewModel(
    private val repository: PayPalRepository,
) : ViewModel() {

    val paypalStantStartEvent = SingleLiveEvent<Long>()

    /**
     * switchMap fetches anew per event value, follows only the latest fetch, and runs only while
     * observed.
     */
    val paypalStantStartResource: LiveData<Resource<PayPalStandStartEntity>> = Transformations.switchMap(paypalStantStartEvent) {
        repository.fetchPayPalStandStart(it)
    }

}
