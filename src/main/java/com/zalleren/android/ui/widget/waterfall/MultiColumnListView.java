/*
 * Lays single-column list items out in rows by wrapping the item adapter in a row adapter. Each
 * row is a horizontal LinearLayout of mColumnNumber equal-weight cells, and row r shows items r*n
 * up to r*n+n-1. The row adapter passes on the item adapter's change notices, so the list
 * refreshes its rows. Because the list only sees rows, each cell gets its own click listener,
 * which reports the item position plus the header count through performPlaItemClick.
 */
package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * The waterfall: the adapter's items laid out in columns (two unless setColumNumber says
 * otherwise), filled left to right row by row. Item clicks report the item's own position counted
 * with the header views, as if the items were in one column.
 */
public class MultiColumnListView extends PLA_AbsListView {

    private int mColumnNumber = 2;
    private ListAdapter mItemAdapter;
    private ColumnAdapter mColumnAdapter;

    public MultiColumnListView(Context context) {
        super(context);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setColumNumber(int columnNumber) {
        // At least one column; 0 or less becomes 1, which also keeps the row arithmetic from
        // dividing by zero.
        mColumnNumber = Math.max(1, columnNumber);
        if (mColumnAdapter != null) {
            // Row count and row layout both depend on the column number, so the rows must be
            // rebuilt.
            mColumnAdapter.notifyDataSetChanged();
        }
    }

    public int getColumnNumber() {
        return mColumnNumber;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mItemAdapter = adapter;
        mColumnAdapter = adapter == null ? null : new ColumnAdapter(adapter);
        super.setAdapter(mColumnAdapter);
    }

    /** The adapter of the items (not of the rows of columns). */
    public ListAdapter getItemAdapter() {
        return mItemAdapter;
    }

    /** Rows of mColumnNumber items each. */
    private class ColumnAdapter extends BaseAdapter {
        private final ListAdapter items;

        ColumnAdapter(ListAdapter items) {
            this.items = items;
            // Forwards the item adapter's change and invalidation notices through this row
            // adapter, so the list re-reads its rows whenever the items change.
            items.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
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
            // Rounds up: 7 items in 2 columns give (7+1)/2 = 4 rows, the last holding one item. 0
            // items give 0 rows.
            return (items.getCount() + mColumnNumber - 1) / mColumnNumber;
        }

        @Override
        public Object getItem(int row) {
            // A row stands for its first item.
            return items.getItem(row * mColumnNumber);
        }

        @Override
        public long getItemId(int row) {
            // Row ids are row indexes, not the items' ids.
            return row;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            LinearLayout rowView;
            // A recycled row is reused only when it has as many cells as there are columns now and
            // carries the row marker. After a column change, old rows are rebuilt.
            if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == mColumnNumber
                    && convertView.getTag(getId()) == ColumnAdapter.class) {
                rowView = (LinearLayout) convertView;
            } else {
                rowView = new LinearLayout(parent.getContext());
                rowView.setTag(getId(), ColumnAdapter.class);
                // New rows start with plain placeholder views carrying the same marker, each with
                // weight 1 so every column gets an equal share of the width.
                for (int i = 0; i < mColumnNumber; i++) {
                    View placeholder = new View(parent.getContext());
                    placeholder.setTag(getId(), ColumnAdapter.class);
                    rowView.addView(placeholder, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            for (int column = 0; column < mColumnNumber; column++) {
                final int position = row * mColumnNumber + column;
                View old = rowView.getChildAt(column);
                if (position >= items.getCount()) {
                    // Cells past the last item in a short final row are hidden but keep their
                    // space, so the remaining cells keep the column width.
                    old.setVisibility(View.INVISIBLE);
                    continue;
                }
                // A marked placeholder is never handed to the item adapter as convertView; an item
                // view already in this cell is offered for reuse.
                View cell = items.getView(position, old.getTag(getId()) != null ? null : old, rowView);
                // If the adapter returned a different view, it replaces the cell in the same
                // column, with the same equal-weight params.
                if (cell != old) {
                    rowView.removeViewAt(column);
                    rowView.addView(cell, column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                cell.setVisibility(View.VISIBLE);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With 2 columns and 1 header view, the cell at row 3, column 1 is item 7
                        // and reports position 8.
                        performPlaItemClick(v, position + getHeaderViewsCount(), items.getItemId(position));
                    }
                });
            }
            return rowView;
        }
    }
}
