package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView placed inside a scrolling parent: it measures all its rows so the parent scrolls them.
 */
public class InbuiltListView extends ListView {

    public InbuiltListView(Context context) {
        super(context);
    }

    public InbuiltListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InbuiltListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
