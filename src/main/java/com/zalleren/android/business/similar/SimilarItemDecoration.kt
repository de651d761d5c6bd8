package com.zalleren.android.business.similar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp

/** Spaces the two columns of similar products; rows that span both columns keep no gap. */
class SimilarItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (lp.spanSize != 1) return
        val half = 4.dp
        if (lp.spanIndex == 0) outRect.set(2 * half, half, half, half) else outRect.set(half, half, 2 * half, half)
    }
}
