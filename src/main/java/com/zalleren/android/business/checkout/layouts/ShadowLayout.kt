/*
 * Draws a soft, warm-tinted shadow behind its children by painting a transparent rounded rectangle
 * that carries a shadow layer. onLayout resizes the rectangle to the view's current size. onDraw
 * paints it before the children are drawn, so the shadow sits beneath them.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telnedor.litbcore.utils.getDp

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Alpha 51 of 255 gives about 20 percent opacity.
     */
    private val mShadowColor = Color.argb(51, 241, 204, 146)
    private val mRectF = RectF()
    private var mShadowDx = 0f
    private val mShadowDy = 3.getDp()

    init {
        init(attr)
    }

    private fun resetShadowPadding() {
        // Insets the right and bottom edges so the shadow (1dp right, 4dp down, 4dp blur) has room
        // inside the view; e.g. a 300 by 100 dp view yields a 296 by 93 dp rectangle.
        val width = this.width.toFloat() - mShadowDy - 1.getDp()
        val height = this.height.toFloat() - mShadowDy - 4.getDp()

        mRectF.left = 0f
        mRectF.top = 0f
        mRectF.right = width
        mRectF.bottom = height
    }

    fun init(attr: AttributeSet?) {
        // A software layer lets setShadowLayer render on the drawn shape. setWillNotDraw(false) is
        // needed because a FrameLayout otherwise skips onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        mPaint.isAntiAlias = true
        mPaint.color = Color.TRANSPARENT
        mPaint.setShadowLayer(
            4.getDp().toFloat(),
            1.getDp().toFloat(),
            4.getDp().toFloat(),
            mShadowColor
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(mRectF, 8.getDp().toFloat(), 8.getDp().toFloat(), mPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        resetShadowPadding()
    }
}
