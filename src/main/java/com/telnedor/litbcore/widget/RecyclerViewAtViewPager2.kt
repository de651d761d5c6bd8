/*
 * A RecyclerView meant to sit inside a paging parent. It claims the touch on down, then on each
 * move keeps the claim only if it can itself scroll in the dominant direction, and it releases the
 * claim on up or cancel.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2 @JvmOverloads constructor (context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0): RecyclerView(context, attributeSet, defStyle) {
    /**记录刚按下的位置 */
    private var startX = 0
    private var startY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // Claiming on down keeps the parent from taking the gesture before the first move
                // is seen.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()

                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                // Distances are measured from the down point, and ties go to the vertical branch.
                // For example, a start of (100,50) and a current point of (60,55) give disX 40 and
                // disY 5, and startX minus endX is 40, so the claim is held only while the list
                // can still scroll toward the right.
                if (disX > disY) {
                    //禁掉父view
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                } else {
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY))
                }
            }
            // Returns control to the parent for the next gesture.
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
