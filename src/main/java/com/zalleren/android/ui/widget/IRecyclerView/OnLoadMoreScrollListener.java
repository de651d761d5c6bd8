/*
 * Calls onLoadMore when a scroll comes to rest with the adapter's final item laid out as the last
 * attached child. onScrollStateChanged checks, in order, that the layout manager has children,
 * that the new state is idle, and then canTriggerLoadMore. onScrolled does nothing, so no check
 * runs mid-scroll, and subclasses supply onLoadMore.
 */
package com.zalleren.android.ui.widget.IRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The child count test comes first and && short-circuits, so canTriggerLoadMore, which
        // reads the child at getChildCount() - 1, only runs when there is at least one child.
        boolean canTriggerLoadMore = layoutManager.getChildCount() > 0
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && canTriggerLoadMore(recyclerView);
        if (canTriggerLoadMore) {
            onLoadMore(recyclerView);
        }
    }


    /**
     * 最后一个子View是否为最后一项
     */
    public boolean canTriggerLoadMore(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Takes the layout position of the last attached child; with 20 items, a last child at
        // position 19 gives true and one at 18 gives false.
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int itemCount = layoutManager.getItemCount();

        return (itemCount - 1) == lastVisibleItemPosition;
    }

    public abstract void onLoadMore(RecyclerView recyclerView);

}
