/*
 * Pager whose measured height can be forced with setHeight and whose paging can be turned off with
 * canMove(false). While paging is on, it records where a touch starts. Once a move is more
 * horizontal than vertical, it asks its parent to stop intercepting, so the parent cannot take
 * over a sideways swipe. With paging off, it neither intercepts nor handles touches.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Image pager of the product page: its height is set by the page (to the image ratio), paging can be
 * switched off with canMove(false), and it keeps horizontal drags from the scrolling parent.
 */
public class HorizontalViewPager extends ViewPager {

    private boolean mCanMove = true;
    private int mHeight;
    private float mDownX;
    private float mDownY;

    public HorizontalViewPager(Context context) {
        super(context);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canMove(boolean canMove) {
        mCanMove = canMove;
    }

    public void setHeight(int height) {
        mHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height of 0 or less keeps the measure spec that came from the parent.
        if (mHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanMove) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag of 30 across and 10 down counts as horizontal, while 10 across and 30
                // down leaves the parent free to scroll.
                if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanMove && super.onTouchEvent(ev);
    }
}
