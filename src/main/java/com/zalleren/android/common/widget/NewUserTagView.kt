/*
 * Text view preset as a small bold white tag on a gradient from color_FF2C0D to color_FF8A5D,
 * showing the new_user_price string. initStyle applies all of the styling and the text, once at
 * construction and again after every draw.
 */
package com.zalleren.android.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.common.util.createGradientShape

class NewUserTagView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initStyle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        initStyle()
    }

    private fun initStyle() {
        includeFontPadding = false
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        // The plain textSize setter takes scaled pixels, so this is 11sp.
        textSize = 11f
        setTextColor(Color.WHITE)
        background = context.createGradientShape(
            startColor = R.color.color_FF2C0D,
            endColor = R.color.color_FF8A5D,
            radius = 2
        )
        // Height is forced to 16 through getDp only when margin layout params are present, and
        // they may be absent during construction.
        layoutParams?.takeIf {
            it is ViewGroup.MarginLayoutParams
        }?.apply {
            (this as ViewGroup.MarginLayoutParams).height = 16.getDp()
        }
        setPaddingRelative(4.getDp(), 0, 4.getDp(), 0)

        // Any text set from outside is replaced each time this runs.
        text = resources.getString(R.string.new_user_price)
    }
}
