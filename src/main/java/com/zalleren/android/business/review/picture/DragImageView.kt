/*
 * Turns a zoomable image view into one that closes its host Activity on a tap or a mostly downward
 * swipe, and hands every other gesture to PhotoView.
 */
package com.zalleren.android.business.review.picture

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.chrisbanes.photoview.PhotoView
import kotlin.math.abs

class DragImageView(context: Context, attrs: AttributeSet? = null) : PhotoView(context, attrs) {

    private var lastX = 0f
    private var lastY = 0f

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are stored, and the down event is consumed here without
                // reaching PhotoView.
                lastX = event.rawX
                lastY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Example: dx 10 and dy 80 closes the Activity, while dx 50 and dy -5 goes to
                // super.
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                // down up 位置差值 < 30 的模拟为点击图片退出效果
                if ((dy > 0 && dy > abs(dx)) || (abs(dx) < 30 && abs(dy) < 30)) {
                    // Non-Activity contexts fall through to normal handling.
                    if (context is Activity) {
                        (context as Activity).finish()
                        return false
                    }
                }
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
