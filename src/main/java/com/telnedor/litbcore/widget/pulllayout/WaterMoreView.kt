package com.telnedor.litbcore.widget.pulllayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The bulge that grows from the right edge while a RightMoreListView is pulled past its end;
 * its depth follows the pull distance.
 */
class WaterMoreView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#0D000000")
    }
    private val path = Path()
    private var offset = 0

    /** offset is the pull distance in px; the bulge is drawn at full depth from max px on. */
    fun setFraction(offset: Int, max: Float) {
        this.offset = minOf(offset.toFloat(), max).toInt()
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (offset <= 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        path.reset()
        path.moveTo(w, 0f)
        path.quadTo(w - offset * 2f, h / 2, w, h)
        path.close()
        canvas.drawPath(path, paint)
    }
}
