/*
 * Base type for scroll handlers that share the builder's Config. currentHeight starts from the
 * configured view height at construction, so viewHeight() must be set before the controller is
 * built.
 */
package com.zalleren.android.ui.widget.HomeAnimTools.scroll_controller;

import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;

public abstract class AbstractController {
    public final HomeAnimBuilder.Config config;

    public int currentHeight = 0;

    public AbstractController(HomeAnimBuilder.Config config) {
        this.config = config;
        currentHeight  = config.mViewHeight;
    }

    public abstract boolean handleScrollStateChanged(PLA_AbsListView view, int scrollState);
    public abstract boolean handleScrolled(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY);
}
