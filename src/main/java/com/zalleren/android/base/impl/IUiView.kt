package com.zalleren.android.base.impl

import androidx.lifecycle.LifecycleOwner

/**
 * A screen (activity or fragment) that shows a loading dialog while it waits; its requests are
 * collected in its lifecycle.
 */
interface IUiView : LifecycleOwner {
    fun showLoadingDialog()

    fun hideLoadingDialog()
}
