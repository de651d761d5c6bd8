package com.zalleren.android.ui.widget.IRecyclerView;

/**
 * Told when the user pulled the IRecyclerView down far enough to reload it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
