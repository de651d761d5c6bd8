/*
 * A LiveData that hands each set value to an observer at most once. setValue raises a pending flag
 * before dispatching, and the wrapped observer passes a value on only if it can clear that flag
 * first.
 */
package com.telnedor.litbcore.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telnedor.litbcore.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first wrapper to clear the flag receives the value, and every other observer
        // sees it already false.
        if (hasActiveObservers()) {
            LogUtils.e(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a value only once after it has been set
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag must be raised before super.setValue, because that call dispatches to the
        // wrapped observers.
        mPending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
