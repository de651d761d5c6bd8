/*
 * Turns a horizontal scroll view's raw touch and scroll events into a two-state scrolling or idle
 * signal. Scroll changes and touch events feed one internal listener, which updates currentState
 * and calls onScrollStateChanged. Touch down or move marks a drag and reports scrolling. Release
 * starts a 100 ms timer, and every scroll change outside a drag restarts it. When the timer runs
 * out, the state becomes idle.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class ObservableHorizonScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : HorizontalScrollView(context, attributeSet) {
    private var onScrollChangedListener: OnScrollChanged? = null
    /**
     * Gets raw positions on every scroll change, before the state logic runs.
     */
    var onScrollChanged: ((Int, Int, Int, Int) -> Unit)? = null

    /**
     * Outside a drag, scrolling is reported only on a change from idle. Each down or move event
     * reports it again.
     */
    var onScrollStateChanged: ((Int) -> Unit)? = null
    var currentState = SCROLL_STATE_IDLE

    /**
     * Set by touch events. While true, scroll changes neither report nor restart the timer.
     */
    var isDragState = false

    // Falls back to idle once no scroll or touch has restarted it for 100 ms
    private val scrollCountTimer: CountDownTimer = object : CountDownTimer(100L, 1L) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            setScrollState(SCROLL_STATE_IDLE)
            onScrollStateChanged?.invoke(SCROLL_STATE_IDLE)
        }
    }

    init {
        initScrollView()
    }

    /**
     * 初始化滚动监听器
     */
    private fun initScrollView() {
        onScrollChangedListener = object : OnScrollChanged {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                // During a drag, the timer only starts again on release.
                if (isDragState) {
                    return
                }
                // Cancel then start restarts the 100 ms window, so a fling reports idle 100 ms
                // after its last scroll change.
                scrollCountTimer.cancel()
                if (currentState != SCROLL_STATE_SCROLL) {
                    setScrollState(SCROLL_STATE_SCROLL)
                    onScrollStateChanged?.invoke(SCROLL_STATE_SCROLL)
                }
                scrollCountTimer.start()
            }

            override fun onTouch(isDown: Boolean) {
                isDragState = isDown
                if (isDown) {
                    //手指按下
                    scrollCountTimer.cancel()
                    setScrollState(SCROLL_STATE_SCROLL)
                    onScrollStateChanged?.invoke(SCROLL_STATE_SCROLL)
                } else {
                    //手指升起
                    scrollCountTimer.start()
                }
            }

        }
    }

    private fun setScrollState(scrollState: Int) {
        currentState = scrollState
    }

    fun computeScrollExtent(): Int {
        return computeHorizontalScrollExtent()
    }

    fun computeScrollOffset(): Int {
        return computeHorizontalScrollOffset()
    }

    fun computeScrollRange(): Int {
        return computeHorizontalScrollRange()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending timer from reporting idle after the view is detached.
        scrollCountTimer.cancel()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged?.invoke(l, t, oldl, oldt)
        onScrollChangedListener?.onScroll(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE ->
                onScrollChangedListener?.onTouch(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL ->
                onScrollChangedListener?.onTouch(false)
        }
        // Returns the superclass result so normal scrolling still happens.
        return super.onTouchEvent(ev)
    }

    companion object {
        const val SCROLL_STATE_IDLE: Int = 1
        const val SCROLL_STATE_SCROLL: Int = 2
    }
}
