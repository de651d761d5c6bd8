/*
 * Draws a span as a rounded rectangle in bgColor over the full line height, with an optional
 * drawable at its left and the text after it. The drawable's bounds width is added both in getSize
 * and in draw, so its bounds must be set before layout.
 */
package com.zalleren.android.business.listing.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import kotlin.math.roundToInt

class RoundBackgroundImageSpan(
    @ColorInt private val bgColor: Int, private val radius: Float, @ColorInt val textColor:Int=
        BoxApplication.getInstance().resources.getColor(R.color.color_00A65A),
    var drawable: Drawable?=null):
    ReplacementSpan() {

    private fun measureText(paint: Paint, text: CharSequence?, start: Int, end: Int): Float {
        return paint.measureText(text,start,end)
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
        if( text.isNullOrEmpty()) return
        // textW is the right edge of the text alone; the rectangle then adds the drawable width,
        // matching the width reserved by getSize.
        val textW = measureText(paint, text, start, end) + x
        val rectF = RectF(x, top.toFloat(), textW+(drawable?.bounds?.width()?:0), bottom.toFloat())
        canvas.save()
        paint.color = bgColor
        canvas.drawRoundRect(rectF, radius, radius, paint)
        paint.color = textColor

        // Centres the drawable vertically in the line: with top 0, bottom 40 and a 20 px high
        // drawable, ty is 20 - 10 = 10.
        val ty = top + (bottom - top) / 2 - (drawable?.bounds?.height()?:0) /2

        canvas.translate(2.dp+x,ty.toFloat())
        drawable?.draw(canvas)

        // Restoring drops the translation so drawText uses line coordinates; paint still carries
        // textColor from above.
        canvas.restore()

        canvas.drawText(text!!, start, end,x+(drawable?.bounds?.width()?:0), y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so the span does not change the line height.
        return  paint.measureText(text,start,end).roundToInt()+(drawable?.bounds?.width()?:0)
    }
}
