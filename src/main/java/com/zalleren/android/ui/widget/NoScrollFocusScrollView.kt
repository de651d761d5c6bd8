/*
 * A ScrollView that never scrolls by itself to bring a newly focused child on screen.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

class NoScrollFocusScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attributeSet, defStyle) {

    /**
     * Returning 0 means focus changes never move the scroll position.
     */
    public override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        return 0
    }
}
