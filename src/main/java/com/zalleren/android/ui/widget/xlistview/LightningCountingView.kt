/*
 * Shows a text countdown that ticks once a second by posting itself as a Runnable on the view's
 * own message queue. Each tick in run either recomputes or decrements the remaining milliseconds,
 * reports to countDownCallback, and posts a text update 20 ms later. The setCountingSeconds
 * overloads store the target and restart the tick chain. Lifecycle and window-visibility events
 * stop the chain or restart it.
 */
package com.zalleren.android.ui.widget.xlistview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.StringUtil
import com.zalleren.android.entity.flash.ProductFlashInfoEntity
import com.zalleren.android.util.EndTime

class LightningCountingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle), Runnable, LifecycleEventObserver {
    private var leftText: String = ""
    /**
     * Remaining time, which run treats as milliseconds. In V2 mode it is recomputed from endTime
     * on each tick; otherwise each tick reduces it by 1000.
     */
    private var mSeconds: Long = 0
    private var countDownCallback: ((isEnd: Boolean) -> Unit) = {}
    var endTime: Long = 0L
    private var mHasStarted = false
    var isV2 = false
    var productFlashInfo: ProductFlashInfoEntity? = null
    var hasSeparateSpace = false


    private fun updateTextWithSeparator() {
        val text = leftText + " " + EndTime.getShowTime(context, mSeconds)
        // Every colon in the whole text is padded, including any in leftText, so "a:b" becomes "a
        // : b".
        this.text = if(hasSeparateSpace){
            text.replace(":", " : ")
        }else{
            text
        }
    }

    private fun updateText() {
        text = (leftText + " " + EndTime.getShowTime(context, mSeconds))
    }

    private fun setCountingSecond(diffTime: Long) {
        mSeconds = diffTime
        // Dropping any pending tick before posting keeps a single chain running; two chains would
        // run the tick twice each second.
        removeCallbacks(this)
        post(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                removeCallbacks(this)
            }
            Lifecycle.Event.ON_RESUME -> {
                val endTime = productFlashInfo?.getEndToTime() ?: 0L
                if (endTime > 0L) {
                    // Restarts with a start of "0", so the remaining time becomes the whole
                    // getEndToTime value, keeping the existing prefix and callback.
                    setCountingSeconds("0".toString(), endTime.toString(), leftText, countDownCallback)
                }
            }
            else -> {}
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Ticking pauses while the window is hidden. On becoming visible, any pending tick is
        // removed and a fresh one is posted.
        when (visibility) {
            View.INVISIBLE, View.GONE -> {
                LogUtils.d("LightningCountingView", "不可见")
                removeCallbacks(this)
            }
            View.VISIBLE -> {
                LogUtils.d("LightningCountingView", "可见")
                removeCallbacks(this)
                post(this)
            }
        }
    }

    override fun run() {
        if (isV2) {
            mSeconds = endTime - System.currentTimeMillis()
            // With under one second left, the chain is not reposted and the callback gets false;
            // each ongoing tick passes true.
            if (mSeconds < 1000L) {
                removeCallbacks(this)
                countDownCallback.invoke(false)
                return
            }
            countDownCallback.invoke(true)
            postDelayed({ updateTextWithSeparator() }, 20)
            postDelayed(this, 1000L)
        } else {
            // Example: with 2500 left, the ticks show 1500 and then 500. The third tick finds 500
            // below 1000 and stops with false.
            val seconds = mSeconds
            if (seconds < 1000) {
                removeCallbacks(this)
                countDownCallback.invoke(false)
                return
            }
            mSeconds = seconds - 1000
            countDownCallback.invoke(true)
            postDelayed({ updateText() }, 20)
            postDelayed(this, 1000L)
        }
    }

    /**
     * 设置倒计时时间
     *
     * @param s 时间秒数
     */
    fun setCountingSeconds(s: Long) {
        mSeconds = EndTime.getDiffTime(s)
        removeCallbacks(this)

        post(this)
    }

    fun setCountingSeconds(startTime: Long, endTime: Long) {
        val startTimeDiff = EndTime.getDiffTime(startTime)
        // A negative difference for startTime marks the countdown as started and counts toward
        // endTime; otherwise it counts toward startTime.
        if (startTimeDiff < 0) {
            mHasStarted = true
            setCountingSeconds(endTime)
        } else {
            mHasStarted = false
            setCountingSeconds(startTime)
        }
    }

    fun setCountingSeconds(startTime: String, endTime: String) {
        // When StringUtil.isStringNull flags either time the view is hidden. Otherwise toLong
        // throws NumberFormatException on non-numeric text.
        if (StringUtil.isStringNull(startTime) || StringUtil.isStringNull(endTime)) {
            visibility = View.GONE
            return
        }
        setCountingSeconds(startTime.toLong(), endTime.toLong())

    }

    fun setCountingSeconds(
        startTime: String,
        endTime: String,
        leftText: String = "",
        callback: ((isEnd: Boolean) -> Unit)
    ) {
        if (StringUtil.isStringNull(startTime) || StringUtil.isStringNull(endTime)) {
            visibility = View.GONE
            return
        }
        this.leftText = leftText
        this.countDownCallback = callback
        setCountingSecond(endTime.toLong() - startTime.toLong())
    }

    /** The end time (ms) under the name FindSimilarAdapter gives it; counts as the form below. */
    fun setCountingSeconds(duration: Long, onCountingStateChanged: (isCounting: Boolean) -> Unit) =
        setCountingSeconds(duration, callback = onCountingStateChanged)

    fun setCountingSeconds(
        endTime: Long,
        leftText: String = "",
        isV2: Boolean = true,
        callback: ((isEnd: Boolean) -> Unit),
        hasSeparateSpace: Boolean = false
    ) {
        // endTime and isV2 are stored before the zero check, so a zero end still switches the mode
        // while hiding the view.
        this.endTime = endTime
        this.isV2 = isV2
        if (endTime == 0L) {
            visibility = View.GONE
            return
        }
        this.leftText = leftText
        this.countDownCallback = callback
        this.hasSeparateSpace = hasSeparateSpace
        removeCallbacks(this)
        post(this)
    }
}
