package com.zalleren.android.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    /** The time in milliseconds written in the pattern, in the device's time zone. */
    @JvmStatic
    fun parseDate(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
