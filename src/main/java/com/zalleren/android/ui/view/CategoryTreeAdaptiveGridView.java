/*
 * Makes a GridView measure tall enough to show every row instead of scrolling, so it can sit
 * inside a scrolling parent.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CategoryTreeAdaptiveGridView extends GridView {

    public CategoryTreeAdaptiveGridView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);

    }

    public CategoryTreeAdaptiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CategoryTreeAdaptiveGridView(Context context) {
        super(context);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with a very large size makes GridView add up all its rows' heights. The value is
        // shifted right by two because MeasureSpec keeps its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
