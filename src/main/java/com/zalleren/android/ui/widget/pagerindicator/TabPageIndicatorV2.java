package com.zalleren.android.ui.widget.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab row of the community pages; it behaves as TabPageIndicator.
 */
public class TabPageIndicatorV2 extends TabPageIndicator {

    public TabPageIndicatorV2(Context context) {
        super(context);
    }

    public TabPageIndicatorV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
