/*
 * A plain settings holder for a banner, with one field and a getter per option and a setter for
 * each option that can change. The orientation, the page transformer and the flag for showing the
 * indicator over a single image are fixed at horizontal, null and false, because those fields are
 * final and have no setter. The adapter, the indicator and both single-image callbacks stay null
 * until their setters run, so readers of those getters must handle null.
 */
package com.telnedor.litbcore.widget.banner;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telnedor.litbcore.widget.banner.indicator.BannerIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Settings of an EzBannerView, filled in by EzBannerView.with / evenlySet. */
public class BannerConfig {
    private final int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    private long interval = 5000L;
    /**
     * Defaults to a no-op, so a reader can invoke it without a null check.
     */
    private Function1<Integer, Unit> onPageSelect = position -> Unit.INSTANCE;
    private RecyclerView.Adapter<?> adapter;
    private final ViewPager2.PageTransformer transformer = null;
    private int itemMargin;
    private BannerIndicator indicator;
    /** Number of pages; 1 shows a single image instead of the pager. */
    private int listCount;
    private Function1<View, Unit> onOnlyImageClick;
    private Function1<AppCompatImageView, Unit> onlyImage;
    private final boolean showIndicatorWhenOnlyImage = false;

    public int getOrientation() {
        return orientation;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public Function1<Integer, Unit> getOnPageSelect() {
        return onPageSelect;
    }

    public void setOnPageSelect(Function1<Integer, Unit> onPageSelect) {
        this.onPageSelect = onPageSelect;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns null in every case, because the field is final and assigned null.
     */
    public ViewPager2.PageTransformer getTransformer() {
        return transformer;
    }

    public int getItemMargin() {
        return itemMargin;
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public BannerIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(BannerIndicator indicator) {
        this.indicator = indicator;
    }

    public int getListCount() {
        return listCount;
    }

    /**
     * Starts at 0 until set.
     */
    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public Function1<View, Unit> getOnOnlyImageClick() {
        return onOnlyImageClick;
    }

    public void setOnOnlyImageClick(Function1<View, Unit> onOnlyImageClick) {
        this.onOnlyImageClick = onOnlyImageClick;
    }

    public Function1<AppCompatImageView, Unit> getOnlyImage() {
        return onlyImage;
    }

    public void setOnlyImage(Function1<AppCompatImageView, Unit> onlyImage) {
        this.onlyImage = onlyImage;
    }

    public boolean getShowIndicatorWhenOnlyImage() {
        return showIndicatorWhenOnlyImage;
    }
}
