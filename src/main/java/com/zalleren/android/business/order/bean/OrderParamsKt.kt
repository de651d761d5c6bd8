/*
 * Works out an order countdown from a reference time in milliseconds and payment and flash
 * deadlines in seconds. It returns an HTML label and the remaining milliseconds, clamped at zero.
 */
@file:JvmName("OrderParamsKt")

package com.zalleren.android.business.order.bean

import android.content.Context

import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R

fun Pair<Long, Pair<Long, Long>>.countDownTime(context: Context, paymentTips:Boolean = true): Pair<CharSequence, Long> {
    val unit = 1000L
    val now = first
    val payDown = second.first * unit
    val flashDown = second.second * unit
    // Example: now 5000 with deadlines 10 and 8 gives 5000 and 3000 ms, so the flash label is
    // shown with 3000.
    val payDownTime = (payDown - now).coerceAtLeast(0)
    val flashDownTime = (flashDown - now).coerceAtLeast(0)
    return if (flashDownTime > 0) {
        val timeStr = String.format(
            "${context.getString(R.string.remaining_for)} ",
            "<strong><font color='#F51433'>" + context.getString(R.string.flash_sale) + "</font></strong>"
        ).formatAsHtml()
        if (payDownTime > 0) {
            Pair(timeStr, Math.min(payDownTime, flashDownTime))
        } else {
            // Once payment time is over, the flash label is kept but the countdown is 0.
            Pair(timeStr, payDownTime)
        }
    } else {
        val timeStr = context.getString(R.string.remaining_payment_time).let {
            "<font color='#222222'>${it}: </font>"
        }.formatAsHtml()
        // When paymentTips is false, the remaining time is kept but the label is dropped.
        return Pair(if(paymentTips) timeStr else "", payDownTime)
    }
}

fun BottomInfo.countDownTime(context: Context): Pair<CharSequence, Long> {
    return Pair(startTime - tempEndToTime, Pair(countDown, flashInfo.timeToCancel)).countDownTime(context)
}
