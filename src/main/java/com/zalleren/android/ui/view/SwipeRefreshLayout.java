/*
 * The last child is the content that moves. mDragging, mLoose and mRefreshing are shared by
 * onInterceptTouchEvent, onTouchEvent and stopRefresh. A drag can only start in interception, and
 * onTouchEvent only moves the content once mDragging is set. While mRefreshing is true no new drag
 * starts.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-down-to-refresh container of one content view. While the content is at its top, dragging
 * down moves it; past the trigger distance the listener hears onLoose(), back above it onNormal().
 * Releasing while loose starts a refresh (onRefresh()); stopRefresh() or setRefreshing(false)
 * ends it and moves the content back.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoose();

        void onNormal();
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mLoose;
    private boolean mDragging;
    private float mDownY;
    private final int mTouchSlop;
    private final int mTriggerDistance;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This is 64dp in pixels, and the content moves half the finger's travel. At density 3
        // (192px) the finger must go past 384px to become loose.
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            stopRefresh();
        } else {
            // Only the flag is set here: the content does not move and the listener is not called.
            mRefreshing = true;
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        mLoose = false;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).start();
        }
        if (mListener != null) {
            mListener.onNormal();
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // A drag is considered only while the content cannot scroll further up. Otherwise the
        // content keeps its own scrolling.
        if (!isEnabled() || mRefreshing || content == null || content.canScrollVertically(-1)) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!mDragging || content == null) {
            return super.onTouchEvent(ev);
        }
        // Upward travel counts as 0, and half the finger's travel becomes the offset, e.g. 300px
        // down gives 150px.
        float distance = Math.max(0, ev.getY() - mDownY) / 2;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(distance);
                boolean loose = distance > mTriggerDistance;
                // The listener hears only changes between loose and normal, not every move.
                if (loose != mLoose && mListener != null) {
                    if (loose) {
                        mListener.onLoose();
                    } else {
                        mListener.onNormal();
                    }
                }
                mLoose = loose;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A loose release holds the content at the trigger distance while refreshing. Any
                // other release, cancel included, springs it back to 0.
                if (mLoose) {
                    mRefreshing = true;
                    content.animate().translationY(mTriggerDistance).start();
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    content.animate().translationY(0).start();
                }
                return true;
            default:
                return true;
        }
    }
}
