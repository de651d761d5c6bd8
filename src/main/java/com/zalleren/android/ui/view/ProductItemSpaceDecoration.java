/*
 * Adds horizontal gaps to RecyclerView items: every item gets a leading gap of the given pixel
 * size, and the last item also gets a trailing gap, so the row is spaced evenly at both ends. In
 * right-to-left layouts the leading and trailing sides swap.
 */
package com.zalleren.android.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ProductItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public ProductItemSpaceDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();
        final int position = parent.getChildLayoutPosition(view);

        final boolean isRtl = parent.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            outRect.right = mSpace;
            // With 5 items, position 4 meets 4 + 1 == 5 and gets gaps on both sides.
            if (position + 1 == itemCount) {
                outRect.left = mSpace;
            }
        } else {
            outRect.left = mSpace;
            if (position + 1 == itemCount) {
                outRect.right = mSpace;
            }
        }
    }
}
