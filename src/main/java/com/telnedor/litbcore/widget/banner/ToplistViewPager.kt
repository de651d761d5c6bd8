/*
 * A FrameLayout wrapping a vertical ViewPager2 that moves forward one page every 3000 ms.
 * autoScroll jumps to page 0 and schedules AutoSwitchRunnable. Each run advances scrollPos and
 * reschedules itself through nextPage, so the loop keeps going until its callback is removed.
 */
package com.telnedor.litbcore.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class ToplistViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val mViewPager2: ViewPager2 by lazy { ViewPager2(context) }
    private var interval: Long = 3000L
    private val mAutoSwitchRunnable: AutoSwitchRunnable = AutoSwitchRunnable()

    private var enableAnimator: Boolean = true

    init {
        addView(mViewPager2)
        mViewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    private fun nextPage() {
        // Removing any pending run first keeps at most one queued, so repeated autoScroll calls do
        // not stack timers.
        removeCallbacks(mAutoSwitchRunnable)
        if (interval > 0L) {
            postDelayed(mAutoSwitchRunnable, interval)
        }
    }

    fun autoScroll(){
        scrollPos = 0
        mViewPager2.setCurrentItem(scrollPos, false)
        nextPage()
    }

    fun setEnableAnimator(enable: Boolean) {
        enableAnimator = enable
    }

    private var scrollPos = 0

    inner class AutoSwitchRunnable : Runnable {
        override fun run() {
            // While this view is hidden, the position holds but the loop keeps rescheduling.
            if (this@ToplistViewPager.visibility == View.VISIBLE) {
                // This wraps to 0 before reaching Int.MAX_VALUE, so scrollPos++ cannot overflow.
                if (Int.MAX_VALUE - 1 > scrollPos) {
                    scrollPos++
                } else {
                    scrollPos = 0
                }
                // If only the pager is hidden, scrollPos still advances and the page jumps there
                // once it is shown.
                if (mViewPager2.visibility == View.VISIBLE) {
                    mViewPager2.setCurrentItem(scrollPos, enableAnimator)
                }
            }

            nextPage()
        }

    }


}
