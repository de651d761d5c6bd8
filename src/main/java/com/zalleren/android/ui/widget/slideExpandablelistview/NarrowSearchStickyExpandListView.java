package com.zalleren.android.ui.widget.slideExpandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalleren.android.ui.adapter.NarrowSearchExpandStickyLvAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

/**
 * Narrow-search filters: one section open at a time. Toggling a section header opens it (closing the one
 * open before) or closes it when it is the open one.
 */
public class NarrowSearchStickyExpandListView extends StickyListHeadersListView {

    private NarrowSearchExpandStickyLvAdapter mAdapter;

    public NarrowSearchStickyExpandListView(Context context) {
        super(context);
    }

    public NarrowSearchStickyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NarrowSearchExpandStickyLvAdapter adapter) {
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
