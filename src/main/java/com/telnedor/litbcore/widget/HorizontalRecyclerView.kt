/*
 * Watches touch moves and, when a step is more horizontal than vertical, asks the parent to stop
 * intercepting, so horizontal scrolling reaches this list instead of an enclosing scroller.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Has only the two-argument constructor used by XML inflation.
 */
class HorizontalRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    private var mDownX = 0
    private var mDownY = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x.toInt()
                mDownY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                //当前x坐标
                val moveX = ev.x.toInt()
                //当前y坐标
                val moveY = ev.y.toInt()
                // Deltas are measured since the previous move, not since the down. For example, a
                // step of dx 8 and dy 3 claims the gesture, while dx 2 and dy 5 leaves the parent
                // free to intercept.
                if (Math.abs(moveX - mDownX) > Math.abs(moveY - mDownY)) {
                    //该view请求parentView不要拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                //为下一次Move事件做准备
                mDownX = moveX
                mDownY = moveY
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
