package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TitleText(
    @SerializedName("textInfo")
    var textInfo: TextModule? = null,
    var countdownToEnd: Long? = 0,
    var endTime: Long? = 0,
    var icon: String? = null
) : Serializable {
    // Always reads the current time; the stored value is only written by the setter
    var startTime: Long = 0
        get() = System.currentTimeMillis()

    var tempEndToTime: Long = System.currentTimeMillis()

    /**
     * Reduces to tempEndToTime + countdownToEnd * 1000, because the two startTime reads cancel.
     * For example, a countdown of 60 gives tempEndToTime + 60000.
     */
    fun getEndToTime(): Long? =
        startTime + (countdownToEnd?.toLong() ?: 0L) * 1000 - (startTime - tempEndToTime)
}
