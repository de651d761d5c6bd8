/*
 * Computes per-cell gaps for a grid RecyclerView from a dp spacing, converted to pixels with the
 * display density on each call. With includeEdge the outer border also gets the full spacing;
 * without it only the inner gaps are added. The column is taken as the adapter position modulo the
 * span count, which matches cells that each take one span.
 */
package com.zalleren.android.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the review photo grid: spacing dp between cells, and around the grid when includeEdge.
 */
public class WriteReviewPhotoSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacingDp;
    private final boolean mIncludeEdge;

    public WriteReviewPhotoSpacesItemDecoration(int spacingDp, boolean includeEdge) {
        mSpacingDp = spacingDp;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast truncates, so 8 dp at a density of 2.75 gives 22 px.
        int spacing = (int) (mSpacingDp * view.getResources().getDisplayMetrics().density);
        // Any layout manager that is not a grid counts as one column, which puts every item in
        // column 0.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (mIncludeEdge) {
            // A cell's left and right add up to spacing, split so that every column has the same
            // width; with spacing 12, span 3 and column 1 this gives left 8 and right 8.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap, while every row gets a bottom gap, so rows sit
            // spacing apart.
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Column 0 gets left 0 and the last column gets right 0; with spacing 12, span 3 and
            // column 2 this gives left 8 and right 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
