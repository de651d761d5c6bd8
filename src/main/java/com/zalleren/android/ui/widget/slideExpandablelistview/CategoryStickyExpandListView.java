/*
 * Binds the sticky expand list to the category tree adapter type, so setAdapter takes that adapter
 * and the one-open-section toggling runs on its sections.
 */
package com.zalleren.android.ui.widget.slideExpandablelistview;

import android.content.Context;
import android.util.AttributeSet;

import com.zalleren.android.ui.adapter.CategoryTreeExpandStickyLvAdapter;

/**
 * Category tree: one section open at a time ({@link StickyExpandListView}).
 */
public class CategoryStickyExpandListView extends StickyExpandListView<CategoryTreeExpandStickyLvAdapter> {

    public CategoryStickyExpandListView(Context context) {
        super(context);
    }

    public CategoryStickyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
