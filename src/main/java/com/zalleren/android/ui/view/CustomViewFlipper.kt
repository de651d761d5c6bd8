/*
 * Reports each step of this flipper, forward or back, to onViewFlipped with the child now shown
 * and its index. The default callback does nothing.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

class CustomViewFlipper @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewFlipper(context, attributeSet) {

    var onViewFlipped: (view: View, position: Int) -> Unit = { _, _ -> }

    override fun showNext() {
        super.showNext()
        // This runs after super, so displayedChild already holds the new index, which wraps from
        // the last child to 0.
        currentView?.let {
            onViewFlipped(it, displayedChild)
        }
    }

    override fun showPrevious() {
        super.showPrevious()
        currentView?.let {
            onViewFlipped(it, displayedChild)
        }
    }
}
