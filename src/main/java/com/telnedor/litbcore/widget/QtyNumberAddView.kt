/*
 * Builds a horizontal row of a minus label, a number label and a plus label in code, and keeps one
 * current value clamped between minNumber and maxNumber. Clicks and outside callers both go
 * through setNumber, which clamps the value and then lets refresh redraw the text and each
 * button's enabled state and alpha.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A "- n +" quantity picker. The number stays between the minimum and limitMaxNumber given by
 * setMaxNumber; each button is greyed out at its end of the range.
 */
class QtyNumberAddView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var mNumber = 1
    private var minNumber = 1
    private var maxNumber = Int.MAX_VALUE

    private val btnMinus = TextView(context).apply { text = "-"; gravity = Gravity.CENTER }
    private val tvNumber = TextView(context).apply { gravity = Gravity.CENTER }
    private val btnAdd = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }

    val number: Int get() = mNumber

    val limitMaxNumber: Int get() = maxNumber

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(btnMinus)
        addView(tvNumber)
        addView(btnAdd)
        // The default button side is 24dp in px, e.g. 72 px at density 3, which also gives the
        // number label side margins of 24 px.
        setButtonSize((24 * resources.displayMetrics.density).toInt())
        btnMinus.setOnClickListener { setNumber(mNumber - 1) }
        btnAdd.setOnClickListener { setNumber(mNumber + 1) }
        refresh()
    }

    /** Sets the side of the square - and + buttons, in px. */
    fun setButtonSize(size: Int) {
        btnMinus.layoutParams = LayoutParams(size, size)
        btnAdd.layoutParams = LayoutParams(size, size)
        tvNumber.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, size).apply {
            leftMargin = size / 3
            rightMargin = size / 3
        }
    }

    fun setNumber(number: Int) {
        // Clamps to max first and then to min, so min wins when min > max; with range 1..5, 8
        // becomes 5 and 0 becomes 1.
        mNumber = number.coerceAtMost(maxNumber).coerceAtLeast(minNumber)
        refresh()
    }

    fun setMaxNumber(min: Int, max: Int) {
        minNumber = min
        maxNumber = max
        // Re-clamps the current value into the new range and redraws.
        setNumber(mNumber)
    }

    private fun refresh() {
        tvNumber.text = mNumber.toString()
        // Each button is enabled only while the value is strictly inside the range, so at 5 of
        // 1..5 plus is disabled and drawn at 0.3 alpha.
        btnMinus.isEnabled = mNumber > minNumber
        btnMinus.alpha = if (btnMinus.isEnabled) 1f else 0.3f
        btnAdd.isEnabled = mNumber < maxNumber
        btnAdd.alpha = if (btnAdd.isEnabled) 1f else 0.3f
    }
}
