package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Outer list whose last row holds tabbed inner lists ([NestedChildRecyclerView]). Scrolling up
 * moves the outer list first until that row reaches [setStickyHeight] from the top (the sticky
 * listener hears true), then the inner list; scrolling down moves the inner list back to its top
 * before the outer list follows (the listener hears false once the row leaves the top).
 */
class NestedParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), NestedScrollingParent2 {

    private var stickyHeight = 0
    private var stickyListener: ((Boolean) -> Unit)? = null
    private var isSticky = false

    fun setStickyHeight(height: Int) {
        stickyHeight = height
    }

    fun setStickyListener(listener: (Boolean) -> Unit) {
        stickyListener = listener
    }

    /** The inner list shown in the last row, if any. */
    fun findCurrentChildRecyclerView(): NestedChildRecyclerView? {
        val last = getChildAt(childCount - 1) ?: return null
        return findShownChild(last)
    }

    private fun findShownChild(view: View): NestedChildRecyclerView? {
        if (view is NestedChildRecyclerView && view.isShown) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findShownChild(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun lastRowAtTop(): Boolean {
        val lm = layoutManager ?: return false
        val last = getChildAt(childCount - 1) ?: return false
        return lm.getPosition(last) == (adapter?.itemCount ?: 0) - 1 && last.top <= stickyHeight
    }

    private fun updateSticky() {
        val sticky = lastRowAtTop()
        if (sticky != isSticky) {
            isSticky = sticky
            stickyListener?.invoke(sticky)
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        updateSticky()
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean =
        target is NestedChildRecyclerView && axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {}

    override fun onStopNestedScroll(target: View, type: Int) {}

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // The inner list is back at its top: the rest of a downward scroll moves the outer list.
        if (dyUnconsumed < 0) scrollBy(0, dyUnconsumed)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Upward: the outer list moves until the tabs stick.
        if (dy > 0 && !lastRowAtTop() && canScrollVertically(1)) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    companion object {
        /** Scrolls the outer list by [dy] (posted by the home adapter). */
        @JvmStatic
        fun scrollRecyclerView(recyclerView: NestedParentRecyclerView, dy: Int) {
            recyclerView.scrollBy(0, dy)
        }
    }
}
