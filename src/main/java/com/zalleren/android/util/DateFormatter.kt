package com.zalleren.android.util

import java.text.SimpleDateFormat
import java.util.Date

/**
 * A time in seconds since 1970 as the app's display date ("MMM d, yyyy" in the app's language, as
 * AppUtil.getDisplayDate shows it).
 */
class DateFormatter(private val seconds: Long) {
    fun format(): String = SimpleDateFormat("MMM d, yyyy", Constants.CURRENT_LOCAL).format(Date(seconds * 1000L))
}
