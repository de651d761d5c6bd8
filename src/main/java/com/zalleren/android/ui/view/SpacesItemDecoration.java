package com.zalleren.android.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps around RecyclerView items (left, top, right, bottom). In home mode the waterfall's two
 * columns get half the horizontal gap on their inner side; in community mode the first row gets
 * no top gap.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private boolean homeMode;
    private boolean communityMode;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void setHomeMode(boolean homeMode) {
        this.homeMode = homeMode;
    }

    public void setCommunityMode(boolean communityMode) {
        this.communityMode = communityMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        if (homeMode && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (!lp.isFullSpan()) {
                if (lp.getSpanIndex() == 0) {
                    outRect.right = right / 2;
                } else {
                    outRect.left = left / 2;
                }
            }
        }
        if (communityMode && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }
    }
}
