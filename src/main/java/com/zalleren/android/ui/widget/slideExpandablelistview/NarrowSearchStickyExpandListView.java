/*
 * Binds the sticky expand list to the narrow-search adapter type; the section toggling and the
 * open-section state come from StickyExpandListView and that adapter.
 */
package com.zalleren.android.ui.widget.slideExpandablelistview;

import android.content.Context;
import android.util.AttributeSet;

import com.zalleren.android.ui.adapter.NarrowSearchExpandStickyLvAdapter;

/**
 * Narrow-search filters: one section open at a time ({@link StickyExpandListView}).
 */
public class NarrowSearchStickyExpandListView extends StickyExpandListView<NarrowSearchExpandStickyLvAdapter> {

    public NarrowSearchStickyExpandListView(Context context) {
        super(context);
    }

    public NarrowSearchStickyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
