/*
 * Inflates a layout into this frame and controls its indicator child: indicatorWidth reads and
 * writes that child's width, and scroll moves it sideways. The child is looked up by id on every
 * access rather than cached.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalleren.android.R

class CommonIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.common_indictor_view, this)
    }

    var indicatorWidth: Int
        get() = indicator.width
        set(w) {
            indicator.let { v ->
                v.layoutParams = (v.layoutParams as ViewGroup.LayoutParams).apply {
                    width = w
                }
            }
        }

    private val indicator get() = findViewById<View>(R.id.indicator)

    /** The arrow state its list's scrolling last set (HomeAdapter's quick area). */
    var currentState: Int = 0

    fun scroll(x: Float) {
        // Setting x changes translationX, not the laid-out position: with a left edge of 10, x =
        // 50 gives translationX 40.
        indicator.x = x
    }
}
