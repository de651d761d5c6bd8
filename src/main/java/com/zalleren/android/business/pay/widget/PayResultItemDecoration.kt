package com.zalleren.android.business.pay.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the product cards of the pay result list, two a row; the full-width rows keep no offsets.
 */
class PayResultItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize != 1) return
        val gap = (8 * view.resources.displayMetrics.density).toInt()
        if (params.spanIndex == 0) {
            outRect.set(gap, 0, gap / 2, gap)
        } else {
            outRect.set(gap / 2, 0, gap, gap)
        }
    }
}
