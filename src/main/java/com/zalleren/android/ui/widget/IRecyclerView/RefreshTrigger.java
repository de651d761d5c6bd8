package com.zalleren.android.ui.widget.IRecyclerView;

/**
 * A refresh header view that follows the pull: started, moved, released, refreshing, then
 * complete and reset.
 */
public interface RefreshTrigger {

    void onStart(boolean automatic, int headerHeight, int finalHeight);

    void onMove(boolean finished, boolean automatic, int moved);

    void onRefresh();

    void onRelease();

    void onComplete();

    void onReset();
}
