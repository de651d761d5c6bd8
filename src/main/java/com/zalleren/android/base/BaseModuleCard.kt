/*
 * Card view that inflates its layout into itself while being constructed and, when its context is
 * a LifecycleOwner, forwards that owner's create event to onActivityCreate, removing the observer
 * on destroy.
 */
package com.zalleren.android.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * <pre>
 *   Description：BaseModule View
 * </pre>
 */
abstract class BaseModuleCard(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        // This runs inside the constructor, so getLayoutResId must not rely on subclass
        // properties, which are not yet initialized.
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        initLifecycle()
    }

    private fun initLifecycle() {
        // A wrapped context that is not itself a LifecycleOwner gets no observer, so
        // onActivityCreate is never called.
        if (context is LifecycleOwner) {
            with((context as LifecycleOwner).lifecycle) {
                addObserver(object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        onActivityCreate(owner)
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        removeObserver(this)
                    }
                })
            }
        }
    }

    abstract fun onActivityCreate(owner: LifecycleOwner)

    abstract fun getLayoutResId(): Int
}
