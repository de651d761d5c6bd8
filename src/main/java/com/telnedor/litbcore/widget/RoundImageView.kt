/*
 * Clips the image content to a rounded rectangle filling the view, and rebuilds that path from the
 * current size on every draw.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view drawn with rounded corners, 4dp unless set. */
class RoundImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private val path = Path()
    private var radius = 4 * resources.displayMetrics.density

    /** Corner radius in dp. */
    fun setCornerRadius(radius: Int) {
        // Converts dp to px: 6 at density 2 gives 12 px.
        this.radius = radius * resources.displayMetrics.density
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        // Only what the superclass draws in onDraw is clipped; the background is drawn before
        // onDraw and keeps square corners.
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
