package com.zalleren.android.ui.widget.slideExpandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

/**
 * Sticky-header list with one section open at a time. Toggling a section header opens it (closing the one
 * open before) or closes it when it is the open one. The adapter keeps which section is open.
 */
public abstract class StickyExpandListView<A extends BaseAdapter & StickyListHeadersAdapter & StickyExpandListView.ExpandSections>
        extends StickyListHeadersListView {

    /** The open-section state an adapter of this list keeps; -1 is "none open". */
    public interface ExpandSections {
        int getExpandSectionIndex();

        void setExpandSectionIndex(int index);

        void closeExpandView(int position);
    }

    private A mAdapter;

    public StickyExpandListView(Context context) {
        super(context);
    }

    public StickyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(A adapter) {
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
