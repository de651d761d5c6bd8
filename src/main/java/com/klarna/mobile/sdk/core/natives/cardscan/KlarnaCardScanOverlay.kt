/*
 * Draws a card-scan overlay. It covers the whole view with translucent black, draws the rect held
 * in a using xfermode d_2, and then draws four corner brackets around that rect. setRect stores
 * the rect and a fixed bracket length, then requests a redraw. onDraw draws nothing while a is
 * null.
 */
package com.klarna.mobile.sdk.core.natives.cardscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.getbouncer.cardscan.base.w_2
import com.klarna.mobile.R
import com.klarna.mobile.sdk.util2.Dimens

internal class KlarnaCardScanOverlay(context: Context, attrs: AttributeSet?) : w_2(context, attrs) {

    /**
     * Used only to derive cornerOffset, which is a quarter of dpToPx(6).
     */
    private val cornerDp = 6
    val paintAntiAlias: Paint

    private var lineLength = 0
    val paint: Paint

    init {
        paintAntiAlias = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            // Alpha 192 out of 255 makes this roughly 75% opaque black over the full view.
            alpha = 192
        }
        paint = Paint().apply {
            color = context.resources.getColor(R.color.cardscan_corners_klarna_inapp_sdk)
            style = Paint.Style.STROKE
            // The stroke is half of dpToPx(6); for example, if dpToPx(6) returns 18, the brackets
            // are 9 px wide.
            strokeWidth = Dimens.dpToPx(6) * 0.5f
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        @Suppress("SENSELESS_COMPARISON")
        if (a != null) {
            canvas.drawPaint(paintAntiAlias)
            // The xfermode applies only to the rect draw and is reset to null right after, so the
            // next frame's drawPaint uses the plain paint again.
            paintAntiAlias.xfermode = d_2
            canvas.drawRect(a, paintAntiAlias)
            paintAntiAlias.xfermode = null

            // the corner lines overlap slightly so the corners look closed
            val cornerOffset = Dimens.dpToPx(cornerDp) * 0.25f

            // top left corner
            var left = a.left - Dimens.dpToPx(1)
            var top = a.top - Dimens.dpToPx(1)
            // Each corner reuses b as a lineLength square whose outer corner sits dpToPx(1)
            // outside a; for example, with a.left 100, dpToPx(1) 3 and lineLength 60, b spans x 97
            // to 157.
            b.left = left
            b.top = top
            b.right = left + lineLength
            b.bottom = top + lineLength
            // Each line runs from the inner end of the square to cornerOffset past the outer
            // corner, so the two strokes of a bracket overlap there.
            canvas.drawLine(left, b.bottom, left, top - cornerOffset, paint)
            canvas.drawLine(b.right, b.top, b.left - cornerOffset, b.top, paint)

            // top right corner
            left = a.right + Dimens.dpToPx(1) - lineLength
            top = a.top - Dimens.dpToPx(1)
            b.left = left
            b.top = top
            b.right = left + lineLength
            b.bottom = top + lineLength
            canvas.drawLine(b.right, b.bottom, b.right, top - cornerOffset, paint)
            canvas.drawLine(b.right + cornerOffset, b.top, b.left, b.top, paint)

            // bottom right corner
            left = a.right + Dimens.dpToPx(1) - lineLength
            // For the bottom corners, top is moved up by lineLength, so b.bottom ends dpToPx(1)
            // below a.bottom.
            top = a.bottom + Dimens.dpToPx(1) - lineLength
            b.left = left
            b.top = top
            b.right = left + lineLength
            b.bottom = top + lineLength
            canvas.drawLine(b.right, b.bottom + cornerOffset, b.right, top, paint)
            canvas.drawLine(b.right + cornerOffset, b.bottom, b.left, b.bottom, paint)

            // bottom left corner
            left = a.left - Dimens.dpToPx(1)
            top = a.bottom + Dimens.dpToPx(1) - lineLength
            b.left = left
            b.top = top
            b.right = left + lineLength
            b.bottom = top + lineLength
            canvas.drawLine(left, b.bottom + cornerOffset, left, top, paint)
            canvas.drawLine(b.right, b.bottom, b.left - cornerOffset, b.bottom, paint)
        }
    }

    override fun setRect(rect: RectF, lineLength: Int) {
        a = rect
        this.lineLength = Dimens.dpToPx(20)
        // postInvalidate queues the redraw and can be called from a non-UI thread; lineLength is
        // set before it, so onDraw sees the new length.
        postInvalidate()
    }

}
