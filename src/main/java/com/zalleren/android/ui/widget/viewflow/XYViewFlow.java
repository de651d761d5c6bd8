/*
 * Adds a dot indicator and gesture handling to the banner flow. The indicator's count follows each
 * adapter that is set, and its filled dot follows each page selection, whichever of
 * setFlowIndicator and setAdapter is called first. While a touch moves more sideways than up or
 * down, it asks the given parent ViewGroup not to intercept, so the parent does not take the
 * horizontal swipe.
 */
package com.zalleren.android.ui.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * ViewFlow of the picture pages (detail images) with a dot indicator; while it is swiped the
 * enclosing scroll view must not take the gesture.
 */
public class XYViewFlow extends ViewFlow {

    private CircleFlowIndicator mIndicator;
    private ViewGroup mViewGroup;
    private float mDownX;
    private float mDownY;

    public XYViewFlow(Context context) {
        super(context);
    }

    public XYViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
        // getAdapter returns the pager's wrapping PagerAdapter, whose count is the item adapter's
        // count.
        if (getAdapter() != null) {
            indicator.setCount(getAdapter().getCount());
        }
    }

    public void setViewGroup(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
    }

    @Override
    public void setAdapter(Adapter adapter, int initialPosition) {
        super.setAdapter(adapter, initialPosition);
        if (mIndicator != null) {
            mIndicator.setCount(adapter.getCount());
        }
    }

    @Override
    void onPageSelected(int position) {
        super.onPageSelected(position);
        if (mIndicator != null) {
            mIndicator.onSwitched(findViewWithTag(position), position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (mViewGroup != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            mViewGroup.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
