package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager; it ignores touches it cannot handle (a child released mid-gesture) instead
 * of crashing.
 */
public class LitbViewPager extends ViewPager {

    public LitbViewPager(Context context) {
        super(context);
    }

    public LitbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
