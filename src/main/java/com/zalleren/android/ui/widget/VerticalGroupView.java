/*
 * Stacks its children vertically from top to bottom. The height it measures is the sum of the
 * padding, each child's height and its vertical margins. Each child is placed at x = 0 with its
 * measured width.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class VerticalGroupView extends LinearLayout {
    public VerticalGroupView(Context context) {
        super(context);
    }

    public VerticalGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout starts below the top padding, matching the padding that onMeasure counts in the
        // height.
        int top = getPaddingTop();

        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            top += lp.topMargin;
            v.layout(0, top, v.getMeasuredWidth(), top + v.getMeasuredHeight());
            // The child's top margin offsets the child itself, and its bottom margin is added to
            // the gap before the next child.
            top += v.getMeasuredHeight() + lp.bottomMargin;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken directly from the spec size, whatever the spec's mode.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured with the parent's own specs. Their margins are only added to the
        // height afterwards.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // For example, with 10 px of padding at top and bottom and two children of 40 and 60 px
        // that each have a 5 px top margin, the height is 10 + 10 + 45 + 65 = 130.
        int parentHeight = getPaddingTop() + getPaddingBottom();

        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();

            int h = v.getMeasuredHeight();
            if (lp != null)
                h += lp.topMargin + lp.bottomMargin;
            parentHeight += h;
        }

        setMeasuredDimension(parentWidth, parentHeight);
    }
}
