package com.zalleren.android.ui.view.timer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Text countdown "HH:MM:SS" of a flash price; when it reaches zero it calls the finish block once.
 */
class EzCountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    /** onEachTick, when given, gets the milliseconds left at each tick (the cart keeps them on its row). */
    @JvmOverloads
    fun start(millisInFuture: Long, onFinish: () -> Unit, onEachTick: ((Long) -> Unit)? = null) {
        stop()
        if (millisInFuture <= 0) {
            text = format(0)
            return
        }
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = format(millisUntilFinished)
                onEachTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                text = format(0)
                onFinish()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
