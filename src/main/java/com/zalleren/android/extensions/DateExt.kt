package com.zalleren.android.extensions

import com.zalleren.android.util.DateFormatter

/**
 * A time in milliseconds as DateFormatter's display date.
 */
fun dateFormatter(millis: Long): String = DateFormatter(millis / 1000).format()
