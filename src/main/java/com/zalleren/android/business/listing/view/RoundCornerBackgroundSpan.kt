/*
 * Sizes the span to the measured width of its text. It draws a rounded rectangle of that width
 * from the line's top to its bottom, then draws the text on the baseline.
 */
package com.zalleren.android.business.listing.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Draws a rounded background of bgColor behind the spanned text; the text keeps the paint's colour.
 */
class RoundCornerBackgroundSpan(@ColorInt private val bgColor: Int, private val radius: Float) :
    ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text.isNullOrEmpty()) return 0
        // The font metrics are left untouched, so the line height stays the same as for plain
        // text.
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text.isNullOrEmpty()) return
        val textColor = paint.color
        val rectF = RectF(x, top.toFloat(), x + paint.measureText(text, start, end), bottom.toFloat())
        paint.color = bgColor
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // The shared paint gets its colour back before the text is drawn, and it keeps that colour
        // after draw returns.
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
