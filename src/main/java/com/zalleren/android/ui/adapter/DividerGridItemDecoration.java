/*
 * Draws fixed-width dividers of one colour between the cells of a RecyclerView. getItemOffsets
 * reserves a strip of mDividerWidth pixels on the right and bottom of every child, and onDraw
 * paints those strips before the children are drawn.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers of the given width and colour between the cells of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The width is in pixels and is used unchanged for both offsets and drawing; no dp conversion
     * is done.
     */
    private final int mDividerWidth;
    private final Paint mPaint = new Paint();

    public DividerGridItemDecoration(Context context, int dividerWidth, int colorRes) {
        mDividerWidth = dividerWidth;
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell gets the same offset, so the last column and row also get strips; for
        // example, a width of 2 adds 2 px right and below each cell.
        outRect.set(0, 0, mDividerWidth, mDividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs mDividerWidth past the child's bottom, which fills the corner
            // where the two strips meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerWidth, child.getBottom() + mDividerWidth, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerWidth, mPaint);
        }
    }
}
