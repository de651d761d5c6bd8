/*
 * Shows a section adapter in a ListView by wrapping it in SectionAdapter, which puts a header view
 * above the first row of each section. dispatchDraw also draws one more header over the top of the
 * list. Sections are runs of neighbouring positions with equal header ids, found by
 * isSectionStart. The sticky header view is cached in mStickyHeader together with its section
 * start in mStickyPosition. setAdapter and any data change clear that cache so the header is
 * rebuilt.
 */
package com.zalleren.android.ui.widget.stickylistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView of sections: the first row of each section carries its header, and while headers are
 * sticky the header of the top section stays drawn at the top. Row positions are those of the
 * adapter, so item clicks and selections need no mapping.
 */
public class StickyListHeadersListView extends ListView {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
                           boolean currentlySticky);
    }

    /**
     * The caller's adapter, kept unwrapped so section checks and header lookups go straight to it.
     */
    private StickyListHeadersAdapter mAdapter;
    private OnHeaderClickListener mOnHeaderClickListener;
    private boolean mAreHeadersSticky = true;
    private View mStickyHeader;
    private int mStickyPosition = -1;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        mAdapter = adapter;
        // The cached sticky header belongs to the old adapter, so it is dropped before the wrapped
        // adapter is set.
        mStickyHeader = null;
        mStickyPosition = -1;
        super.setAdapter(adapter == null ? null : new SectionAdapter(adapter));
    }

    public StickyListHeadersAdapter getStickyAdapter() {
        return mAdapter;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setAreHeadersSticky(boolean sticky) {
        mAreHeadersSticky = sticky;
        invalidate();
    }

    /** Whether position is the first row of its section. */
    boolean isSectionStart(int position) {
        // Compares the header ids of neighbouring rows; for example, ids 1,1,2 make positions 0
        // and 2 section starts.
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mAreHeadersSticky || mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // The visible position counts the list's own header views, which the sticky adapter does
        // not, so they are subtracted. While a list header is still at the top, first is negative
        // and no sticky header is drawn.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= mAdapter.getCount()) {
            return;
        }
        int sectionStart = first;
        // Walks back to the first row of the top section; for example, with ids 1,1,2,2,2 and
        // first at 4 it stops at 2.
        while (sectionStart > 0 && !isSectionStart(sectionStart)) {
            sectionStart--;
        }
        // Reuses the cached view while the same section is on top, and passes it back as
        // convertView when the section changes.
        if (mStickyHeader == null || mStickyPosition != sectionStart) {
            mStickyHeader = mAdapter.getHeaderView(sectionStart, mStickyHeader, this);
            if (mStickyHeader == null) {
                return;
            }
            mStickyPosition = sectionStart;
            // Measured to the list's inner width with free height, and laid out at the origin
            // because the canvas is moved to the padding corner before drawing.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mStickyHeader.measure(widthSpec, heightSpec);
            mStickyHeader.layout(0, 0, mStickyHeader.getMeasuredWidth(), mStickyHeader.getMeasuredHeight());
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mStickyHeader.draw(canvas);
        canvas.restore();
    }

    /** Wraps each section's first row with its header; header taps go to the header listener. */
    private class SectionAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter inner;

        SectionAdapter(StickyListHeadersAdapter inner) {
            this.inner = inner;
            // A change in the inner adapter drops the cached sticky header and is passed on, so
            // the ListView rebinds the wrapped rows.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    mStickyHeader = null;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Only a row this adapter built, marked by its tag, is reused; any other convertView
            // gives way to a new vertical row.
            LinearLayout row = convertView instanceof LinearLayout && convertView.getTag() == SectionAdapter.class
                    ? (LinearLayout) convertView : null;
            View oldHeader = null;
            View oldItem = null;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setTag(SectionAdapter.class);
            } else {
                // A reused row has a header first only when it holds two children, and its item
                // view is always the last child. Both go back to the inner adapter as
                // convertViews.
                oldHeader = row.getChildCount() > 1 ? row.getChildAt(0) : null;
                oldItem = row.getChildAt(row.getChildCount() - 1);
                row.removeAllViews();
            }
            // the adapter gives no header while it draws none (e.g. while a search narrows the list)
            final View header = isSectionStart(position) ? inner.getHeaderView(position, oldHeader, row) : null;
            if (header != null) {
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnHeaderClickListener != null) {
                            mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, header,
                                    position, inner.getHeaderId(position), false);
                        }
                    }
                });
                row.addView(header);
            }
            row.addView(inner.getView(position, oldItem, row));
            return row;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // An adapter that is also a sticky adapter goes through the wrapping overload; any other
        // is set as it is and gets no headers.
        if (adapter instanceof StickyListHeadersAdapter) {
            setAdapter((StickyListHeadersAdapter) adapter);
        } else {
            super.setAdapter(adapter);
        }
    }
}
