/*
 * Holds one process-wide MutableLiveData of String. It is reached through getInstance and created
 * in the nested Holder's companion.
 */
package com.zalleren.android.business.flash

import androidx.lifecycle.MutableLiveData

/**
 * The private constructor means the instance in Holder is the only one.
 */
class SkuImageLiveData private constructor() :
    MutableLiveData<String>() {
    class Holder {
        companion object {
            val instance = SkuImageLiveData()
        }
    }

    companion object {
        fun getInstance() = Holder.instance
    }
}
