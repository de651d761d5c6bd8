/*
 * Keeps horizontal drags with this RecyclerView when it sits inside a parent that intercepts
 * touches.
 */
package com.zalleren.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView(context: Context, attrs: AttributeSet)
    : RecyclerView(context, attrs) {
    private var mDownX = 0
    private var mDownY = 0
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x.toInt()
                mDownY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // The stored point is updated on each move, so the comparison uses movement since
                // the previous event. A mainly horizontal step asks the parent to stop
                // intercepting.
                if (Math.abs(x - mDownX) > Math.abs(y - mDownY)) { parent.requestDisallowInterceptTouchEvent(true) }
                mDownX = x
                mDownY = y
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
