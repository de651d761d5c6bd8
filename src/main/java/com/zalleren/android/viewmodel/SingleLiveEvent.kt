package com.zalleren.android.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telnedor.litbcore.utils.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * A lifecycle-aware observable that sends data to observers only once until setValue() is
 * called again.
 * <p>
 * Note that only one observer will be notified of the changes.
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by every setValue and cleared by the first delivery, so one value reaches at most one
     * observer.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Each registration adds its own wrapper, and they all race on mPending, so only the first
        // wrapper to run gets a value.
        if (hasActiveObservers()) {
            LogUtils.e("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { event ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(event)
            }
        })
    }
    /**
     * The flag is raised before dispatch so the wrapper sees it during this same call; values set
     * while nobody observes are delivered once on the next active observe.
     */
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}
