/*
 * Turns the horizontal ViewPager into a vertical one. The page transformer cancels each page's
 * sideways slide and places the page at the matching height instead. Touch coordinates are swapped
 * and scaled before the pager reads them, so a vertical drag looks to the pager like a horizontal
 * one.
 */
package com.zalleren.android.ui.widget.verticletablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: each page is moved into the vertical position of its
 * horizontal one, and touches are read with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is the page's offset, in pages, from the current one. Moving by
                // -position widths undoes the pager's own horizontal offset, and the next line
                // moves the page position heights down, so the page to the right (position 1) sits
                // one page below.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales rather than only swapping, so a touch at 25% of the height lands at 25% of the
        // width. With width 400 and height 800, a point at y 200 gives x 100.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps back so the event is unchanged for whoever sees it next. Swapping twice returns x
        // to (y'/h)*w = x and y to y.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
