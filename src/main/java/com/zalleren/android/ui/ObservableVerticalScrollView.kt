/*
 * Tracks whether this vertical scroll view is idle or scrolling and reports each state change
 * through onScrollStateChanged. Touch events from onTouchEvent and scroll offsets from
 * onScrollChanged both go to one internal OnScrollChanged listener, which the init block creates.
 * A finger down or move marks the view as dragged and scrolling. Lifting the finger starts a 100
 * ms CountDownTimer, and each later scroll that is not a drag restarts it, so idle is reported
 * only after 100 ms with no scrolling.
 */
package com.zalleren.android.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.zalleren.android.ui.view.OnScrollChanged

import kotlin.jvm.JvmOverloads

class ObservableVerticalScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ScrollView(context, attributeSet) {
    var isDragState = false
    var currentState = SCROLL_STATE_IDLE

    /**
     * Switches back to idle once no scroll or touch event arrives for 100 ms.
     */
    private val scrollCountTimer: CountDownTimer = object : CountDownTimer(100, 1) {
        // Ticks every 1 ms are ignored; only the finish callback matters.
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            setScrollState(SCROLL_STATE_IDLE)
            if (onScrollStateChanged != null) {
                onScrollStateChanged!!(SCROLL_STATE_IDLE)
            }
        }
    }
    private var onScrollChangedListener: OnScrollChanged? = null
    var onScrollStateChanged: ((Int) -> Unit)? = null
    private fun initScrollView() {
        onScrollChangedListener = object : OnScrollChanged {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                // While a finger is down the state is already SCROLL and the timer must stay
                // stopped, so offsets during a drag are ignored.
                if (isDragState) {
                    return
                }
                scrollCountTimer.cancel()
                // The callback fires only on the change into SCROLL, not for every offset.
                if (currentState != SCROLL_STATE_SCROLL) {
                    setScrollState(SCROLL_STATE_SCROLL)
                    if (onScrollStateChanged != null) {
                        onScrollStateChanged!!(SCROLL_STATE_SCROLL)
                    }
                }
                scrollCountTimer.start()
            }

            override fun onTouch(down: Boolean) {
                isDragState = down
                if (down) {
                    scrollCountTimer.cancel()
                    // This sets SCROLL and fires the callback on every down and move event, even
                    // when the view is already scrolling.
                    setScrollState(SCROLL_STATE_SCROLL)
                    if (onScrollStateChanged != null) {
                        onScrollStateChanged!!(SCROLL_STATE_SCROLL)
                    }
                } else {
                    scrollCountTimer.start()
                }
            }
        }
    }

    private fun setScrollState(state: Int) {
        currentState = state
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollCountTimer.cancel()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedListener?.onScroll(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->{
                onScrollChangedListener?.onTouch(true)
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                onScrollChangedListener?.onTouch(false)
            }
            else->{}
        }
        return super.onTouchEvent(ev)
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0x01
        const val SCROLL_STATE_SCROLL = 0x02
    }

    /**
     * This block must stay below the onScrollChangedListener declaration. Initializers run in text
     * order, so placing it earlier would let that property's null initializer wipe out the
     * listener.
     */
    init {
        initScrollView()
    }
}
