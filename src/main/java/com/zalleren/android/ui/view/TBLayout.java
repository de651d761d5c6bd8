/*
 * Lays the two children one screen-height apart and switches between them by scrolling this
 * layout: scrollY 0 shows the first child, scrollY equal to the height shows the second.
 * Interception takes a vertical pull only when the pull listener confirms the current page is at
 * its edge. onTouchEvent then follows the finger, picks the page on release and lets the Scroller
 * animate there through computeScroll(). Without a pull listener, or with fewer than two children,
 * no touch is taken.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Two stacked pages (header = first child, footer = second child): pulling up past the end of the
 * header slides to the footer, pulling down at the top of the footer slides back. The pull
 * listener tells whether the header's bottom or the footer's top has been reached.
 */
public class TBLayout extends FrameLayout {

    /**
     * These page values are held in mScreen and passed to onPageChanged. The code only compares
     * them for equality.
     */
    public static final int SCREEN_HEADER = 11;
    public static final int SCREEN_FOOTER = 12;

    public interface OnPullListener {
        /** the header page is scrolled to its end */
        boolean headerFootReached(MotionEvent event);

        /** the footer page is scrolled to its top */
        boolean footerHeadReached(MotionEvent event);
    }

    public interface OnPageChangedListener {
        void onPageChanged(int screen);
    }

    private OnPullListener mPullListener;
    private OnPageChangedListener mPageChangedListener;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private int mScreen = SCREEN_HEADER;
    private float mDownY;
    private boolean mDragging;

    public TBLayout(Context context) {
        this(context, null);
    }

    public TBLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullListener(OnPullListener listener) {
        mPullListener = listener;
    }

    public void setOnContentChangeListener(OnPageChangedListener listener) {
        mPageChangedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        // Children past the second are not laid out. Each child gets the full height, and the
        // second starts just below the first.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, i * height, right - left, (i + 1) * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPullListener == null || getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // On the header only an upward pull past the slop counts, and on the footer only a
                // downward one. Either way the listener must confirm the page's edge is reached.
                if (mScreen == SCREEN_HEADER && dy < -mTouchSlop && mPullListener.headerFootReached(ev)) {
                    mDragging = true;
                } else if (mScreen == SCREEN_FOOTER && dy > mTouchSlop && mPullListener.footerHeadReached(ev)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        // This is the scroll position of the current page. The finger's travel since the down
        // event is subtracted from it.
        int base = mScreen == SCREEN_HEADER ? 0 : getHeight();
        float dy = ev.getY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The position is clamped to [0, height]. With height 900 on the header, dy -300
                // scrolls to 300, while pulling down (dy +50) stays at 0.
                scrollTo(0, (int) Math.max(0, Math.min(getHeight(), base - dy)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A pull over a third of the height changes the page, a shorter one springs back.
                if (Math.abs(dy) > getHeight() / 3f) {
                    mScreen = mScreen == SCREEN_HEADER ? SCREEN_FOOTER : SCREEN_HEADER;
                    if (mPageChangedListener != null) {
                        mPageChangedListener.onPageChanged(mScreen);
                    }
                }
                // After a switch the target is the new page, after a short pull the starting page.
                // With height 900, 301px switches and 300px springs back.
                int target = mScreen == SCREEN_HEADER ? 0 : getHeight();
                mScroller.startScroll(0, getScrollY(), 0, target - getScrollY());
                // invalidate() leads to computeScroll(), which steps the Scroller and posts
                // another invalidate until the animation ends.
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
