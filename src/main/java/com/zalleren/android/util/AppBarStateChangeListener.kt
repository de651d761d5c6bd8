/*
 * Turns AppBarLayout offset callbacks into three states, calling onStateChanged only when the
 * state changes.
 */
package com.zalleren.android.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBar状态改变监听器
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    companion object {
        const val EXPANDED = 0
        const val COLLAPSED = 1
        const val IDLE = 2
    }

    /**
     * Starts as IDLE, so a first partial offset reports nothing.
     */
    private var mCurrentState = IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                onStateChanged(appBarLayout, EXPANDED, verticalOffset)
            }
            mCurrentState = EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout?.totalScrollRange ?: 0) {
            if (mCurrentState != COLLAPSED) {
                onStateChanged(appBarLayout, COLLAPSED, verticalOffset)
            }
            mCurrentState = COLLAPSED
        } else {
            if (mCurrentState != IDLE) {
                onStateChanged(appBarLayout, IDLE, verticalOffset)
            }
            mCurrentState = IDLE
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int)
}
