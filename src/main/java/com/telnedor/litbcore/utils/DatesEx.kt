/*
 * Formats millisecond values: timestamps through SimpleDateFormat in the default locale and time
 * zone, and durations as hours, minutes and seconds.
 */
package com.telnedor.litbcore.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Formats a millisecond timestamp with the given pattern. */
fun Long.format2DateString(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

fun Long.formatTime(pattern: String = "yyyy-MM-dd"): String = format2DateString(pattern)

fun Long.formatDate(): String = format2DateString("yyyy-MM-dd")

@JvmName("formatDateOf")
fun formatDate(time: Long): String = time.formatDate()

/** Formats a millisecond duration as HH:mm:ss. */
fun Long.timeFormat(): String {
    // 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, so 01:02:05; hours do not wrap,
    // so 100 h prints as 100.
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}
