/*
 * Clips everything the children draw to a rounded rectangle the size of the layout, with a
 * separate radius for each corner. All radii start at 0, which gives square corners until
 * setRadius is called.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout that clips itself and its children to rounded corners (radii in px). */
class RoundLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val path = Path()
    /**
     * Holds an x and a y radius for each corner, in the order Path.addRoundRect reads them.
     */
    private val radii = FloatArray(8)

    init {
        setWillNotDraw(false)
    }

    fun setRadius(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number) {
        // Copies each radius into both its x and y slot, so setRadius(8, 8, 0, 0) rounds only the
        // top corners.
        floatArrayOf(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
            .forEachIndexed { i, r -> radii[i * 2] = r; radii[i * 2 + 1] = r }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
