package com.zalleren.android.ui.widget.IRecyclerView;

/**
 * Told when the IRecyclerView, with load-more enabled, has come to rest on its last row.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
