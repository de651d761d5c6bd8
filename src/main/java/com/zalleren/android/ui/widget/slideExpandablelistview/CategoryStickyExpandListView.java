package com.zalleren.android.ui.widget.slideExpandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalleren.android.ui.adapter.CategoryTreeExpandStickyLvAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

/**
 * Category tree: one section open at a time. Toggling a section header opens it (closing the one
 * open before) or closes it when it is the open one.
 */
public class CategoryStickyExpandListView extends StickyListHeadersListView {

    private CategoryTreeExpandStickyLvAdapter mAdapter;

    public CategoryStickyExpandListView(Context context) {
        super(context);
    }

    public CategoryStickyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CategoryTreeExpandStickyLvAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void setExpandSectionIndex(int index) {
        if (mAdapter != null) {
            mAdapter.setExpandSectionIndex(index);
        }
    }

    public void notifyAdapterDatasetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @return true when the section at position is now open, false when it was closed
     */
    public boolean performExpandToggleViewClick(StickyListHeadersListView list, View header, int position) {
        if (mAdapter == null) {
            return false;
        }
        int open = mAdapter.getExpandSectionIndex();
        if (open == position) {
            mAdapter.closeExpandView(position);
            mAdapter.notifyDataSetChanged();
            return false;
        }
        if (open != -1) {
            mAdapter.closeExpandView(open);
        }
        mAdapter.setExpandSectionIndex(position);
        mAdapter.notifyDataSetChanged();
        setSelection(position + getHeaderViewsCount());
        return true;
    }
}
