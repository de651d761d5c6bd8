package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalleren.android.ui.widget.pagerindicator.TabPageIndicator;

/**
 * Tab row of the order list pages; it behaves as TabPageIndicator.
 */
public class LitbPageIndicator extends TabPageIndicator {

    public LitbPageIndicator(Context context) {
        super(context);
    }

    public LitbPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
