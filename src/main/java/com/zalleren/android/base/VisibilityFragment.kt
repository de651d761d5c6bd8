package com.zalleren.android.base

import androidx.fragment.app.Fragment

/**
 * A fragment that is told when the user sees it: [onVisibleFirst] the first time, [onVisible]
 * every time, [onInvisible] when it goes out of sight (paused or hidden).
 */
open class VisibilityFragment : Fragment() {

    private var visibleOnce = false
    private var visible = false

    /** Whether the user sees the fragment now (read by FlashSaleFragment before refreshing). */
    val isVisibleToUser: Boolean get() = visible

    open fun onVisibleFirst() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchVisible(true)
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) dispatchVisible(!hidden)
    }

    private fun dispatchVisible(nowVisible: Boolean) {
        if (nowVisible == visible) return
        visible = nowVisible
        if (nowVisible) {
            if (!visibleOnce) {
                visibleOnce = true
                onVisibleFirst()
            }
            onVisible()
        } else {
            onInvisible()
        }
    }
}
