/*
 * Passes the waterfall list's three scroll callbacks to a list of listeners, calling each in the
 * order it was added. One instance can be set as the list's single scroll-change listener so that
 * several parties hear the same events.
 */
package com.zalleren.android.ui.widget.waterfall;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the waterfall's scroll changes to every listener added, in order.
 */
public class OnBeefedScrollListener implements PLA_AbsListView.OnWaterfallScrollChangeListener {

    private final List<PLA_AbsListView.OnWaterfallScrollChangeListener> mListeners = new ArrayList<>();

    public OnBeefedScrollListener() {
    }

    public void addListener(PLA_AbsListView.OnWaterfallScrollChangeListener listener) {
        // Null, and any listener already in the list (by equals), is ignored, so no listener hears
        // an event twice.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        for (PLA_AbsListView.OnWaterfallScrollChangeListener l : mListeners) {
            l.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
        for (PLA_AbsListView.OnWaterfallScrollChangeListener l : mListeners) {
            // Arguments pass through unchanged, including the content offset the list computed.
            l.onScrollChange(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
        }
    }

    @Override
    public void onScrollToTopDirectly(PLA_AbsListView view) {
        for (PLA_AbsListView.OnWaterfallScrollChangeListener l : mListeners) {
            l.onScrollToTopDirectly(view);
        }
    }
}
