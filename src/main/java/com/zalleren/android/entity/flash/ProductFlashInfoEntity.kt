/*
 * Holds a product's flash-sale data and derives a live countdown in milliseconds, choosing the
 * start or end countdown and subtracting time elapsed since construction.
 */
package com.zalleren.android.entity.flash

import java.io.Serializable

/**
 * product flash info model
 */
data class ProductFlashInfoEntity(
    var productId: Int? = null,
    var activityId: Int? = null,
    var startTime: Int? = null,
    var countdownToStart: Int? = null,
    var endTime: Int? = null,
    var countdownToEnd: Int? = null,
    var activityType: Int? = null,
    var discountNum: Double? = null,
    var leftStock: Int? = null,
    var tagUrl: String? = null,
    var iconUrl: String? = null,
    var activityPrice: String? = null,
    var offNum: Int? = null,
    var currency: String? = null,
    var mediumIconUrl: String? = null
) : Serializable {
    /**
     * Wall-clock milliseconds at construction; copy() runs the constructor, so a copy restarts
     * this timestamp.
     */
    private var tempEndToTime: Long = System.currentTimeMillis()

    /**
     * end countdown format
     */
    private fun countdownToEndFormat(): Long {
        val startCountdown = countdownToStart?.toLong() ?: 0
        val endCountdown = countdownToEnd?.toLong() ?: 0
        // A missing or non-positive end countdown yields 0, even if a start countdown remains.
        return if (endCountdown > 0) {
            when {
                // Before the sale starts, count down to the start: start 30 and end 90 give 30.
                startCountdown > 0 -> {
                    startCountdown
                }
                startCountdown <= 0 && endCountdown > 0 -> {
                    endCountdown
                }
                else -> {
                    0
                }
            }
        } else {
            0
        }
    }

    /**
     * local start time
     */
    private val localStartTime: Long
        get() = System.currentTimeMillis()

    /**
     * remaining countdown in milliseconds, minus the time elapsed since creation
     */
    fun getEndToTime(): Long? {
        // Seconds become milliseconds minus elapsed time: 90 after 5000 ms gives 85000; the result
        // can go negative.
        return (countdownToEndFormat() * 1000).minus(localStartTime - tempEndToTime)
    }
}
