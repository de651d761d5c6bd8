/*
 * Countdown timer that, on each tick, rewrites a TextView with a clock icon followed by the
 * remaining time in orange. onFinish only cancels the timer, so the last tick's text stays shown.
 */
package com.zalleren.android.business.order.utils

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView

import com.telnedor.litbcore.utils.timeFormat
import com.zalleren.android.R

class OrderCountDownTimer constructor(val textView: TextView,val millisInFuture: Long,val countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        val istype = SpannableString("   AAAAAAAAAA")
        val imageSpan2 = ImageSpan(textView.context,R.drawable.list_ic_time,2);
        // The icon replaces only the character at index 1, and the rest of the padded prefix stays
        // as text.
        istype.setSpan(imageSpan2, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fresh builder is made on every tick, so the TextView text is fully replaced, not
        // appended to.
        val builder = SpannableStringBuilder()
        builder.clear()
        builder.append(istype)
        val addtimeStr = (millisUntilFinished*1000).timeFormat()
        val liveTime = SpannableString(addtimeStr)
        liveTime.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF5A00")), 0,
                liveTime.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(liveTime)
        textView.text =builder
    }
}
