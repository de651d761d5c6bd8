/*
 * Adds its own scroll callbacks to the list by registering one platform scroll listener on itself.
 * That listener relays each state change and scroll to two slots: an OnScrollListener, and an
 * OnWaterfallScrollChangeListener that also gets the estimated content offset. Touch events feed a
 * velocity tracker, which records the finger's speed while it moves and its release speed when the
 * touch ends. The release speed is cleared once scrolling goes idle, and scrollToTopDirect jumps
 * to the first row and then announces it to the scroll-change listener.
 */
package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Scrolling part of the waterfall list: scroll listeners in the waterfall's own terms (first
 * visible item, visible count, total and the content offset), scrolling straight back to the top,
 * and the touch and fling speeds the pages use to hold back exposure reports while the list moves
 * fast.
 */
public class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

    public static class LayoutParams extends AbsListView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(PLA_AbsListView view, int scrollState);

        void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public interface OnWaterfallScrollChangeListener {
        void onScrollStateChanged(PLA_AbsListView view, int scrollState);

        void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY);

        void onScrollToTopDirectly(PLA_AbsListView view);
    }

    private OnScrollListener mPlaScrollListener;
    private OnWaterfallScrollChangeListener mScrollChangeListener;
    private VelocityTracker mVelocityTracker;
    private int mTouchMoveVelocity;
    private float mFlingVelocity;

    public PLA_AbsListView(Context context) {
        this(context, null);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This relay fills the platform scroll-listener slot. The two setters below only store the
        // listeners it calls.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Clears the release speed once the list rests, so getFlingVelocity reads 0
                // between flings. The platform states 0, 1 and 2 match this class's own constants,
                // so the state is passed on unchanged.
                if (scrollState == SCROLL_STATE_IDLE) {
                    mFlingVelocity = 0;
                }
                if (mPlaScrollListener != null) {
                    mPlaScrollListener.onScrollStateChanged(PLA_AbsListView.this, scrollState);
                }
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onScrollStateChanged(PLA_AbsListView.this, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mPlaScrollListener != null) {
                    mPlaScrollListener.onScroll(PLA_AbsListView.this, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (mScrollChangeListener != null) {
                    // Each scroll also carries the offset estimated by getContentScrollY.
                    mScrollChangeListener.onScrollChange(PLA_AbsListView.this, firstVisibleItem, visibleItemCount,
                            totalItemCount, getContentScrollY());
                }
            }
        });
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mPlaScrollListener = listener;
    }

    public void setOnScrollChangeListener(OnWaterfallScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    /** How far the content has scrolled, estimated from the first visible row's height. */
    public int getContentScrollY() {
        View first = getChildAt(0);
        if (first == null) {
            return 0;
        }
        // Assumes each row above is as tall as the first visible one. With position 3, a 200-pixel
        // row and a top of -50, the offset is 3*200+50 = 650. With no children it returns 0.
        return getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }

    public int getFirstVisiblePositionWithHeaderCount() {
        // ListView positions already count the header views, so the plain first visible position
        // is returned.
        return getFirstVisiblePosition();
    }

    /** Jumps to the top without animation and tells the scroll-change listener. */
    public void scrollToTopDirect() {
        setSelection(0);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollToTopDirectly(this);
        }
    }

    public void smoothScrollToPositionTopMotion(int position) {
        // The target row ends with its top at the list's top edge (offset 0).
        smoothScrollToPositionFromTop(position, 0);
    }

    public void scrollContentBy(int deltaY, int incrementalDeltaY) {
        scrollListBy(deltaY);
    }

    /** Finger speed of the last move, in pixels per 10 ms. */
    public int getTouchMoveVelocity() {
        return mTouchMoveVelocity;
    }

    /** Speed of the running fling in pixels per second, 0 once the list rests. */
    public float getFlingVelocity() {
        return mFlingVelocity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lasts one gesture: it is obtained on the first event, then recycled and
        // cleared on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Units of 10 ms: a finger moving 1500 pixels per second reads 15. abs drops the
                // direction.
                mVelocityTracker.computeCurrentVelocity(10);
                mTouchMoveVelocity = (int) Math.abs(mVelocityTracker.getYVelocity());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 ms give pixels per second at release.
                mVelocityTracker.computeCurrentVelocity(1000);
                mFlingVelocity = Math.abs(mVelocityTracker.getYVelocity());
                // The finger speed drops to zero on release, while the fling speed is kept until
                // the scroll state goes idle.
                mTouchMoveVelocity = 0;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        // Events still reach ListView's own handling; the tracking only observes them.
        return super.onTouchEvent(ev);
    }
}
