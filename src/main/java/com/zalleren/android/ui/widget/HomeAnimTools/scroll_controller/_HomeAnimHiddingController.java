package com.zalleren.android.ui.widget.HomeAnimTools.scroll_controller;

import android.view.View;

import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;

/**
 * Quick-return controller: the configured view (resting just below the status bar) slides up out
 * of sight as the list scrolls down and back as soon as it scrolls up; the bottom bar, when there
 * is one, slides down by the same share of its height. When scrolling stops half way the view
 * settles shown or hidden, whichever is nearer; back at the top of the list it is always shown.
 */
public class _HomeAnimHiddingController extends AbstractController {

    /** How far the view is slid up, 0 (shown) to currentHeight (hidden). */
    public int mContainerOffset = 0;
    public boolean mControlsVisible = true;
    private int mLastScrollY = 0;

    public _HomeAnimHiddingController(HomeAnimBuilder.Config config) {
        super(config);
    }

    @Override
    public boolean handleScrollStateChanged(PLA_AbsListView view, int scrollState) {
        if (scrollState != PLA_AbsListView.OnScrollListener.SCROLL_STATE_IDLE || currentHeight <= 0) {
            return false;
        }
        if (mContainerOffset == 0 || mContainerOffset == currentHeight) {
            return false;
        }
        if (mContainerOffset > currentHeight / 2) {
            mContainerOffset = currentHeight;
            mControlsVisible = false;
        } else {
            mContainerOffset = 0;
            mControlsVisible = true;
        }
        config.mView.animate().y(config.mStatusBarHeight - mContainerOffset).start();
        if (config.mBottom != null) {
            config.mBottom.animate().translationY(bottomOffset()).start();
        }
        return true;
    }

    @Override
    public boolean handleScrolled(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
        int dy = scrollY - mLastScrollY;
        mLastScrollY = scrollY;
        int offset = (firstVisibleItem == 0 && scrollY <= 0) ? 0 : mContainerOffset + dy;
        offset = Math.max(0, Math.min(currentHeight, offset));
        if (offset == mContainerOffset) {
            return false;
        }
        mContainerOffset = offset;
        mControlsVisible = offset < currentHeight;
        config.mView.setY(config.mStatusBarHeight - mContainerOffset);
        config.mView.setVisibility(View.VISIBLE);
        if (config.mBottom != null) {
            config.mBottom.setTranslationY(bottomOffset());
        }
        return true;
    }

    private float bottomOffset() {
        return currentHeight == 0 ? 0 : (float) config.mBottomHeight * mContainerOffset / currentHeight;
    }
}
