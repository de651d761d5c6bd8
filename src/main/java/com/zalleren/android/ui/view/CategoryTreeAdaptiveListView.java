/*
 * Makes a ListView measure tall enough to show every item instead of scrolling, so it can be
 * nested inside another scrolling container.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自适应高度的ListView
 */
public class CategoryTreeAdaptiveListView extends ListView {

    public CategoryTreeAdaptiveListView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);

    }

    public CategoryTreeAdaptiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CategoryTreeAdaptiveListView(Context context) {
        super(context);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // In AT_MOST mode, ListView measures its children's total height up to the limit. Shifting
        // MAX_VALUE right by two keeps the size clear of MeasureSpec's two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
