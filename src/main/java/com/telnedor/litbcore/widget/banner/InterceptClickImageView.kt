/*
 * An ImageView that tracks its own touch stream to decide whether lifting the finger counts as a
 * click, and if so calls clickCallback. A down event resets the counters. Each move adds the
 * absolute step since the previous point, and the up event compares those totals and the elapsed
 * time against the limits. A rejected up returns true and never reaches the normal dispatch.
 */
package com.telnedor.litbcore.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

// 普通的点击事件，如果距离太久也会认为是点击事件。
class InterceptClickImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatImageView(context, attributeSet, defStyleAttr) {
    companion object{
        // 允许距离移动时的最大距离
        const val DISTANCE = 50
    }

    private var mDownX = 0.0f
    private var mDownY = 0.0f

    // 移动距离
    private var mMoveX = 0.0f
    private var mMoveY = 0.0f

    /**
     * Set at construction and reset on every ACTION_DOWN.
     */
    private var mDownTime = System.currentTimeMillis()
    var clickCallback: ((View) -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked){
            MotionEvent.ACTION_DOWN ->{
                mDownX = event.x
                mDownY = event.y

                mMoveX = 0.0f
                mMoveY = 0.0f
                mDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE ->{
                // This sums path length, not net displacement: moving 30px right and then 30px
                // back gives 60, which exceeds DISTANCE.
                mMoveX += abs(event.x - mDownX)
                mMoveY += abs(event.y - mDownY)

                mDownX = event.x
                mDownY = event.y
            }
            MotionEvent.ACTION_UP ->{
                val imtervalTime = System.currentTimeMillis() - mDownTime
                // 移动超过DISTANCE px 且时间超过100ms 取消点击事件
                if (abs(mMoveX) > DISTANCE || abs(mMoveY) > DISTANCE){
                    // Both limits must be exceeded. A 60px drag lasting 80ms still clicks, but the
                    // same drag lasting 200ms does not.
                    if (imtervalTime > 100L){
                        return true
                    }
                }
                // This runs before super handles the up, whether or not an OnClickListener is set.
                clickCallback?.invoke(this)
            }
            else -> Unit
        }
        return super.dispatchTouchEvent(event)
    }

}
