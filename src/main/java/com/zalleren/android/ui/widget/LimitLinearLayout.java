/*
 * LinearLayout that caps its measured size at the maxima set through setMaxWidth and setMaxHeight.
 * It measures normally first. When a side is over its cap, it measures again with that side fixed
 * exactly to the cap.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that never grows wider or taller than the maximum width and height set on it.
 */
public class LimitLinearLayout extends LinearLayout {

    private int mMaxHeight = Integer.MAX_VALUE;
    private int mMaxWidth = Integer.MAX_VALUE;

    public LimitLinearLayout(Context context) {
        super(context);
    }

    public LimitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() > mMaxWidth) {
            // The capped width spec is kept for the height pass, so a height re-measure does not
            // undo the width cap. For example, a 500-wide measure with a cap of 300 is re-measured
            // at exactly 300.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        if (getMeasuredHeight() > mMaxHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.EXACTLY));
        }
    }
}
