/*
 * Adds a page-change listener to the pager that passes each of its three events straight to the
 * MagicIndicator.
 */
package com.zalleren.android.ui.view.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Connects a MagicIndicator to a ViewPager so the indicator follows the pager's moves.
 */
public class ViewPagerHelper2 {

    /**
     * Only the static bind is used; no instances are made.
     */
    private ViewPagerHelper2() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // A null pager leaves the indicator unbound and does nothing else.
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
