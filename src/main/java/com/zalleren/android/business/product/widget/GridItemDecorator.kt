/*
 * Computes each grid cell's spacing in a RecyclerView. The dp spacing is converted to pixels and
 * divided by the column count to get a per-step unit. Every row except the first gets a top gap,
 * the bottom gap is always 0, and horizontal gaps depend on the item's column. mGridSize must be
 * above zero, because index % mGridSize throws on zero.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecorator(
    val context: Context,
    private val spacingDp: Int,
    private val mGridSize: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val res = context.resources
        val metrics = res.displayMetrics
        val spacingPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp.toFloat(), metrics)
        // The unit is 1 unless the pixel spacing exceeds the column count. For example, 16px with
        // 3 columns gives round(5.33) = 5.
        val spacing = if (spacingPx > mGridSize) {
            Math.round(spacingPx / mGridSize)
        } else {
            1
        }

        val params = view.layoutParams as RecyclerView.LayoutParams
        val index = params.viewAdapterPosition

        // Top spacing
        if (index < mGridSize) {
            outRect.top = 0
        } else {
            outRect.top = (mGridSize * spacing)
        }
        // Bottom spacing
        outRect.bottom = 0

        // Column's basic spacing
        val column = (index) % mGridSize
        // With 3 columns and unit 5, column 0 gets left 0 and right 10, column 1 gets 5 and 5, and
        // column 2 gets 10 and 0.
        outRect.left = (column * spacing)
        outRect.right = ((mGridSize - column - 1) * spacing)
    }
}
