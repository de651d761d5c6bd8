/*
 * Turns start and end countdowns into labels and a status. A start above 0 means upcoming; a start
 * at or below 0 with an end above 0 means ongoing; an end at or below 0 means ended. splitList
 * splits a list into fixed-size groups.
 */
package com.zalleren.android.business.flash

import android.content.Context
import com.zalleren.android.R
import com.zalleren.android.util.TimeUtil

fun flashCountDownFormat(
    start: Long = 0,
    end: Long = 0,
    context: Context,

    ): Pair<String, Long> {
    var tvTip = ""
    var countDown = 0L
    if (start <= 0 && end > 0) {
        tvTip = context.getString(R.string.flash_channel_ends_in)
        countDown = end
    }
    // This check runs after the ongoing case, so a positive start overrides it. With start=120 and
    // end=3600 the result is the upcoming label and 120.
    if (start > 0) {
        tvTip = context.getString(R.string.flash_channel_up_coming)
        countDown = start
    }
    if (end > 0) {
        return Pair(tvTip, countDown)
    }
    return Pair("", 0L)
}

fun flashSessionTime(
    start: Long = 0,
    end: Long = 0,
    startTime: Long = 0,
    context: Context,
): Pair<String, String> {
    // startTime is in seconds and is converted to milliseconds for TimeUtil.
    var timeShow = TimeUtil.parseDate(startTime * 1000, "HH:mm")
    var flagShow = ""
    if (start <= 0 && end > 0) {
        flagShow = context.getString(R.string.flash_on_going)
    }
    if (start > 0) {
        flagShow = context.getString(R.string.flash_channel_up_coming)
    }
    if (end > 0) {
        return Pair(flagShow, timeShow)
    }
    return Pair("", timeShow)
}

// true: ongoing, false: upcoming, null: ended or unknown
fun flashStatus(
    start: Long = 0,
    end: Long = 0,
    ): Boolean? {
    var result: Boolean? = null
    if (start <= 0 && end > 0) {
        result = true
    }
    if (start > 0) {
        result = false
    }
    if (end > 0) {
        return result
    }
    return null
}

fun <T> List<T>.splitList(groupSize: Int): List<List<T>> {
    // This is ceiling division: 7 items in groups of 3 give 3 groups, and the last group holds one
    // item.
    val groupCount  = (size + groupSize - 1)/groupSize
    return List(groupCount){
        subList(it * groupSize, ((it + 1) * groupSize).coerceAtMost(this.size))
    }
}
