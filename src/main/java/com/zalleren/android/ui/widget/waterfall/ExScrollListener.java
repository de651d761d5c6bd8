package com.zalleren.android.ui.widget.waterfall;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener of the staggered (waterfall) RecyclerViews. Scrolling down to within a few items
 * of the end asks for the next page once; the host calls setLoadingStatus(false) when the page is
 * in. Every scroll also says whether the back-to-top button applies: the visible count is
 * Integer.MIN_VALUE when the list is back at its top.
 */
public abstract class ExScrollListener extends RecyclerView.OnScrollListener {

    /** Items left below the last visible one when the next page is requested. */
    private static final int LOAD_MORE_THRESHOLD = 4;

    private StaggeredGridLayoutManager mLayoutManager;
    private boolean mLoading;

    public ExScrollListener(StaggeredGridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setStaggeredGridLayoutManager(StaggeredGridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setLoadingStatus(boolean loading) {
        mLoading = loading;
    }

    public abstract void onLoadMore();

    public abstract void onShowBackToTop(RecyclerView recyclerView, int firstItem, int visibleItemCount);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = mLayoutManager != null ? mLayoutManager
                : (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int[] first = layoutManager.findFirstVisibleItemPositions(null);
        int[] last = layoutManager.findLastVisibleItemPositions(null);
        int firstItem = min(first);
        int lastItem = max(last);
        if (!recyclerView.canScrollVertically(-1)) {
            onShowBackToTop(recyclerView, firstItem, Integer.MIN_VALUE);
        } else {
            onShowBackToTop(recyclerView, firstItem, recyclerView.getChildCount());
        }
        if (dy > 0 && !mLoading && lastItem >= layoutManager.getItemCount() - LOAD_MORE_THRESHOLD) {
            mLoading = true;
            onLoadMore();
        }
    }

    private static int min(int[] values) {
        int result = Integer.MAX_VALUE;
        for (int v : values) {
            if (v >= 0) {
                result = Math.min(result, v);
            }
        }
        return result == Integer.MAX_VALUE ? 0 : result;
    }

    private static int max(int[] values) {
        int result = -1;
        for (int v : values) {
            result = Math.max(result, v);
        }
        return result;
    }
}
