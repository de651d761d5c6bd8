/*
 * List that asks its listener for the next page when the last item shows, and for a refresh when a
 * touch released with the first position visible has travelled far enough down. It takes the
 * scroll callbacks itself and passes them on to any listener set through setOnScrollListener. A
 * loading flag and a refreshing flag block repeat requests until stopLoadMore or stopRefresh
 * clears them. The footer spinner shows while a page loads.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView with pull-to-refresh at the top and load-more at the end. Reaching the last row while
 * load-more is enabled asks the listener for the next page once; the host calls stopLoadMore()
 * when the page has arrived (or failed) and setPullLoadEnable(false) when there are no more pages.
 */
public class IOSListView extends ListView implements AbsListView.OnScrollListener {

    public interface IOSListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Pull distance in pixels past which releasing at the top refreshes. */
    private static final int PULL_REFRESH_DISTANCE = 150;

    private IOSListViewListener mListener;
    private OnScrollListener mScrollListener;
    private boolean mPullLoadEnable;
    private boolean mPullRefreshEnable = true;
    private boolean mLoadingMore;
    private boolean mRefreshing;
    private float mDownY = -1;
    private LinearLayout mFooter;
    private View mFooterProgress;

    public IOSListView(Context context) {
        this(context, null);
    }

    public IOSListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list's own listener is set through super, because the override of
        // setOnScrollListener only stores the caller's listener for forwarding.
        super.setOnScrollListener(this);
        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooterProgress = new ProgressBar(context);
        mFooter.addView(mFooterProgress);
        mFooterProgress.setVisibility(View.GONE);
        // The footer is added unselectable and with no data, so it counts in totalItemCount but
        // not as a row.
        addFooterView(mFooter, null, false);
    }

    public void setIOSListViewListener(IOSListViewListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        // Turning load-more off also ends a load in progress and hides the spinner, while turning
        // it on changes nothing else.
        if (!enable) {
            mLoadingMore = false;
            mFooterProgress.setVisibility(View.GONE);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void stopLoadMore() {
        mLoadingMore = false;
        mFooterProgress.setVisibility(View.GONE);
    }

    public void stopRefresh() {
        mRefreshing = false;
    }

    /** The last page has arrived: stop asking for more. */
    public void setNoMoreData() {
        setPullLoadEnable(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Only real rows count: the footer alone does not ask for a page.
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // With 20 rows and one footer, totalItemCount is 21, so the request comes once first plus
        // visible reaches 21, for example 15 plus 6 with the footer on screen.
        if (rows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        // A load already running or a refresh in progress ends the request here, so onScroll
        // firing on each frame asks only once.
        if (!mPullLoadEnable || mLoadingMore || mRefreshing) {
            return;
        }
        mLoadingMore = true;
        mFooterProgress.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The pull is measured in raw screen Y from the down event. A release 151 pixels
                // lower with position 0 visible refreshes, while 150 does not. An mDownY of -1
                // marks that no down was seen.
                if (mDownY >= 0 && getFirstVisiblePosition() == 0 && mPullRefreshEnable && !mRefreshing
                        && ev.getRawY() - mDownY > PULL_REFRESH_DISTANCE) {
                    mRefreshing = true;
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
