/*
 * A LinearLayout that takes all touches from its children and invokes onHorizonMoveCallback when a
 * finger lifts far enough sideways from where it went down.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.abs

class SenseHorizonMoveLinearLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private var downX = 0f
    private var downY = 0f

    var onHorizonMoveCallback: (() -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // The distance is in raw event pixels and ignores vertical travel; down at x=50
                // and up at x=300 gives 250, which fires.
                if (abs(downX - event.x) > 180f) {
                    onHorizonMoveCallback?.invoke()
                }
            }
            MotionEvent.ACTION_MOVE -> {

            }
        }
        // Claiming ACTION_DOWN is what lets the later MOVE and UP events reach this view at all.
        return super.onTouchEvent(event) || event?.actionMasked == MotionEvent.ACTION_DOWN
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting from the first DOWN means children never receive touches or clicks.
        return true
    }
}
