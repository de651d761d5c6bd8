package com.zalleren.android.ui.view

/**
 * Scroll and touch callbacks of the observable scroll views: each scroll step, and whether a finger
 * is down.
 */
interface OnScrollChanged {
    fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)

    fun onTouch(isDown: Boolean)
}
