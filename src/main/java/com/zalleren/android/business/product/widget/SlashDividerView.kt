/*
 * Draws a 1dp diagonal line from the bottom-left corner to the top-right, using color_111111 when
 * the view is selected and color_CCCCCC otherwise, with ends taken from the measured width and
 * height.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zalleren.android.R

/**
 * 蒙版斜线
 */
class SlashDividerView(
    ctx: Context,
    attrs: AttributeSet? = null): View(ctx, attrs) {

    override fun onDraw(canvas: Canvas) {
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (isSelected){
            mPaint.color = ContextCompat.getColor(context, R.color.color_111111)
        } else {
            mPaint.color = ContextCompat.getColor(context, R.color.color_CCCCCC)
        }
        // applyDimension turns 1dp into pixels, for example 3 on a screen with density 3.
        mPaint.strokeWidth = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        canvas.drawLine(0f, measuredHeight.toFloat(), measuredWidth.toFloat(), 0f, mPaint)
    }
}
