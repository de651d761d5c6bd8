/*
 * Provides a wrapping FlexboxLayout that keeps only the first maxLineCount lines by trimming the
 * line list the layout works from. For example, with maxLineCount 2, five wrapped lines become the
 * first two.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Wrapping box of search words that shows at most [maxLineCount] lines.
 */
class FlexBoxLayoutMaxLines @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs) {

    var maxLineCount = 2

    init {
        flexWrap = FlexWrap.WRAP
    }

    /**
     * subList returns a view of the first maxLineCount lines, and lists that are short enough are
     * returned unchanged.
     */
    override fun getFlexLinesInternal() = super.getFlexLinesInternal().let {
        if (it.size > maxLineCount) it.subList(0, maxLineCount) else it
    }
}
