/*
 * Leaves room for and paints a horizontal divider under each child of a RecyclerView except the
 * one at the adapter's final position. getItemOffsets reserves the divider's intrinsic height
 * below a child and onDraw paints into that gap, both using the same isLast test, and a null
 * divider turns both off.
 */
package com.telnedor.litbcore.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws divider under every item of a vertical list except the last one. */
class DividerItemGoneLastDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    /**
     * Compares the child's adapter position with itemCount - 1, so with 5 items only position 4
     * counts as last.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else d.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            d.setBounds(left, top, right, top + d.intrinsicHeight)
            d.draw(c)
        }
    }
}
