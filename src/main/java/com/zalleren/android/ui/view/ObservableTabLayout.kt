/*
 * Extends the Material tab strip so each scroll change is reported to a replaceable callback,
 * which receives the layout itself.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 *    Desc: 增加onScrollChanged
 */
class ObservableTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : TabLayout(context, attributeSet, defStyle) {

    var onScrollListener: (ViewGroup) -> Unit = {}

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the superclass has updated its scroll state, so the listener reads the new
        // offsets.
        onScrollListener(this)
    }
}
