/*
 * Draws a shaped image and, when a mask color is set, paints a rounded-rectangle overlay in that
 * color on top of it. The color comes from the maskColor styleable attribute or from setMaskColor.
 * The overlay bounds come from the sizes recorded in the last onMeasure. The corner shaping of the
 * image itself goes through the shape appearance model built in setRoundConner.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

class DimShapeImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ShapeableImageView(context, attr, defStyleAttr) {
    /**
     * Created on first use, so a view that never draws a mask never allocates the paint.
     */
    private val roundRectPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    /**
     * A value of zero means no overlay, and onDraw stops right after drawing the image.
     */
    private var maskColor: Int = 0

    private var roundTopLeft = 0f
    private var roundTopRight = 0f

    private var roundBottomLeft = 0f
    private var roundBottomRight = 0f

    private var mWidth: Int = 0
    private var mHeight: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attr, R.styleable.DimShapeImageView)
        // The default of 0 leaves the overlay off when the attribute is absent.
        maskColor = typedArray.getColor(R.styleable.DimShapeImageView_maskColor, 0)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)


        // Color int 0 is fully transparent, so skipping the draw loses nothing visible.
        if (maskColor == 0) {
            return
        }

        roundRectPaint.color = this.maskColor

        val radius = 20F

        val rect = RectF(0F, mHeight.toFloat(), mWidth.toFloat(), 0F)
        canvas?.drawRoundRect(rect, radius, radius, roundRectPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Records the spec sizes rather than the measured sizes, and onDraw uses them for the
        // overlay bounds.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Resolves the resource id to a color int, then invalidates so the overlay is redrawn with it.
     */
    fun setMaskColor(@ColorRes colorRes: Int) {
        maskColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * Applies the same radius to all four corners.
     */
    fun setRoundConner(cornerSize: Float) {
        setRoundConner(cornerSize, cornerSize, cornerSize, cornerSize)
    }

    fun setRoundConner(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ) {
        roundTopLeft = topLeft
        roundTopRight = topRight
        roundBottomLeft = bottomLeft
        roundBottomRight = bottomRight

        // Builds from the current model so other appearance settings are kept, and sets every
        // corner to the ROUNDED family.
        shapeAppearanceModel =
            shapeAppearanceModel.toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, roundTopLeft)
                .setTopRightCorner(CornerFamily.ROUNDED, roundTopRight)
                .setBottomLeftCorner(CornerFamily.ROUNDED, roundBottomLeft)
                .setBottomRightCorner(CornerFamily.ROUNDED, roundBottomRight)
                .build()

        invalidate()
    }
}
