/*
 * Reports touch phases to optional callbacks without consuming any events: after the callbacks
 * run, every event still goes to AppBarLayout's own dispatch. A down event records the touch
 * point, and every later move whose y differs from that point calls onVerticalMove.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CustomAppBarLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppBarLayout(context, attributeSet) {
    var onActionUp: (() -> Unit)? = null
    var onActionCancel: (() -> Unit)? = null
    var onVerticalMove: (() -> Unit)? = null
    var downX = 0f
    var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Any nonzero y change counts, so a 0.5 px drift during a mostly horizontal drag
                // still fires the callback.
                if (abs(ev.y - downY) > 0f) {
                    onVerticalMove?.invoke()
                }
            }
            MotionEvent.ACTION_UP -> {
                onActionUp?.invoke()
            }
            MotionEvent.ACTION_CANCEL -> {
                onActionCancel?.invoke()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
