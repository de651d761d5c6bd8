package com.telnedor.litbcore.widget.banner.indicator;

import android.view.View;

import androidx.annotation.NonNull;

/** The page indicator an EzBannerView adds to itself and keeps in step with its pages. */
public interface BannerIndicator {

    @NonNull
    View getIndicatorView();

    /** The page count or the current page changed: dotsCount pages, currentSelectedPosition shown. */
    void onChanged(int dotsCount, int currentSelectedPosition);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
