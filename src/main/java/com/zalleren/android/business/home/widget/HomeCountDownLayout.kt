/*
 * Shows a countdown as day, hour, minute and second text, and reschedules itself every second on
 * the view's own message queue. A start call stores the amount and posts the first tick at once.
 * Each tick lowers the amount by 1000, reports true to the callback and redraws, until less than
 * 1000 remains and it reports false. Detaching stops the ticks, and reattaching does not resume
 * them without another start call.
 */
package com.zalleren.android.business.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import com.telnedor.litbcore.utils.StringUtil
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.R
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.util.EndTime

class HomeCountDownLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), LifecycleObserver,
    Runnable {
    /**
     * E.g. a start of 3500 is shown as 2500, 1500, then 500; the next tick finds 500 < 1000 and
     * ends with false.
     */
    private var mSeconds = 0L
    private var mHasStarted = false
    /**
     * Does nothing until the string overload sets it; the numeric overload keeps the last one set.
     */
    private var countDownCallback: (Boolean) -> Unit = {}
    private var containerView: View

    private var isDetachedFromWindow = false

    init {
        val isInActivity = context is AppCompatActivity || context is BaseActivity
        containerView = LayoutInflater.from(context).inflate(R.layout.item_home_count_down, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachedFromWindow = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
        isDetachedFromWindow = true
    }

    override fun run() {
        if (isDetachedFromWindow) return
        if (mSeconds < 1000L) {
            removeCallbacks(this)
            countDownCallback(false)
        } else {
            mSeconds -= 1000L
            countDownCallback(true)
            val dhm = EndTime.getShowDHMSTime(context, mSeconds)
            setTextInfo(dhm)
            postDelayed(this, 1000L)
        }
    }

    fun setCountingSeconds(seconds: Long) {
        mSeconds = seconds
        // Pending ticks are cleared first so two tick chains never run at once, which would make
        // the count fall twice as fast.
        removeCallbacks(this)
        post(this)
    }

    fun setCountingSeconds(startTime: String, endTime: String, callback: (Boolean) -> Unit) {
        if (StringUtil.isStringNull(startTime) || StringUtil.isStringNull(endTime)) {
            // Nothing in this class makes the view visible again.
            this.isVisible = false
            return
        }
        countDownCallback = callback
        // Both strings are parsed with toLong, so they must hold whole numbers.
        setCountingSeconds(endTime.toLong() - startTime.toLong())
    }

    private fun setTextInfo(showDHMSTime: ArrayList<String>?) {
        showDHMSTime?.let {
            if (showDHMSTime.isNullOrEmpty()) return
            val day = it[0].toSafeLong()
            // The day view is made visible first so a reused view shows days again after a zero; a
            // nonzero count shows as e.g. "3D".
            containerView.findViewById<AppCompatTextView>(R.id.tvDay)?.isVisible = true
            if (day == 0L) {
                containerView.findViewById<AppCompatTextView>(R.id.tvDay)?.isVisible = false
            } else if (day == 1L) {
                containerView.findViewById<AppCompatTextView>(R.id.tvDay).text = day.toString() + "D"
            } else {
                containerView.findViewById<AppCompatTextView>(R.id.tvDay).text = day.toString() + "D"
            }
            containerView.findViewById<AppCompatTextView>(R.id.tvHour)?.text = it[1]
            containerView.findViewById<AppCompatTextView>(R.id.tvMinute)?.text = it[2]
            containerView.findViewById<AppCompatTextView>(R.id.tvSecond)?.text = it[3]
        }
    }
}
