package com.zalleren.android.swipebackutil;

/**
 * An activity that can be closed by swiping from its left edge.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /** Slides the page out and finishes the activity. */
    void scrollToFinishActivity();
}
