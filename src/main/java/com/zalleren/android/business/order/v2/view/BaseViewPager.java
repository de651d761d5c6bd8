/*
 * A ViewPager that decides, on each touch move, whether its parent may take over the gesture, and
 * that can have paging switched off. On a down event it claims the gesture. Each move compares
 * horizontal and vertical travel since the last recorded raw position, and gives the gesture back
 * only for mostly vertical movement. While scrollable is false, interception and touch handling
 * both return false, so pages stay put. Dispatch still runs the parent-claim logic in that state.
 */
package com.zalleren.android.business.order.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager {

    /**
     * Last raw screen coordinates seen on a move event; updated only in the ACTION_MOVE branch, so
     * the next move measures from here.
     */
    private int lastX = -1;
    private int lastY = -1;

    /**
     * When false, the pager neither intercepts nor consumes touches; toggled through
     * setScrollable.
     */
    private boolean scrollable = true;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int offsetX = 0;
        int offsetY = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used so the deltas do not shift as the pager's own content
                // scrolls; offsets start at zero each call, so they hold just this one step's
                // travel.
                offsetX += Math.abs(x - lastX);
                offsetY += Math.abs(y - lastY);
                // Let the parent intercept only when the movement is mostly vertical
                getParent()
                        .requestDisallowInterceptTouchEvent(((offsetX < offsetY) ? false : true));
                // Recorded after the decision so the next move compares against this position.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture on down keeps the parent from intercepting before any
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Parent-claim handling never consumes the event; normal ViewPager dispatch still decides
        // the return value.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touches pass through to child pages instead of starting a page
        // drag.
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also stops the pager from consuming moves it did not intercept.
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
