/*
 * Exposes the lottery item for a position as LiveData. postValue lets the fetch callback, which
 * may run on a network thread, publish to observers.
 */
package com.zalleren.android.business.lottery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalleren.android.model.Advertisement.AdvertisementItem

class LotteryViewModel: ViewModel() {

    val lotteryConfigResource:MutableLiveData<AdvertisementItem> by lazy {
        MutableLiveData()
    }


    fun fetchLotteryInfo(positionId:String){
        LotteryHelper.fetchLotteryConfigInfo(positionId){
            lotteryConfigResource.postValue(it)
        }
    }
}
