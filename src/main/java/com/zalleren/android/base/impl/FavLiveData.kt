/*
 * Shared MutableLiveData of FavActionEvent; instance returns the one object kept in Holder.
 */
package com.zalleren.android.base.impl

import androidx.lifecycle.MutableLiveData

class FavLiveData : MutableLiveData<FavActionEvent>() {
    // Holds the single shared instance
    class Holder {
        companion object {
            /**
             * Every FavLiveData.instance read returns this same object.
             */
            val instance = FavLiveData()
        }
    }

    companion object {
        val instance: FavLiveData
            get() = Holder.instance
    }
}
