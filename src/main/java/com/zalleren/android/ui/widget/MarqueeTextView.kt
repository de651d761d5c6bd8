/*
 * A single-line TextView that scrolls its text as a marquee with no stop. Marquee scrolling runs
 * only while the view counts as focused, so it always reports focus and ignores losing focus. This
 * keeps it scrolling among other focusable views.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isFocusable = true
        isFocusableInTouchMode = true
        marqueeRepeatLimit = -1
    }

    /**
     * Passes only focus gain to the superclass, so a focus loss never stops the marquee.
     */
    public override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }

    /**
     * Always true, so the marquee keeps scrolling even when another view holds real focus.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
