package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping row whose lines sit to the right (0, for right-to-left languages), to the left (1) or
 * in the middle (2).
 */
public class WarpLinearLayout extends LinearLineWrapLayout {

    private int mGravity = 1;

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGrivate(int gravity) {
        mGravity = gravity;
        requestLayout();
    }

    @Override
    protected int lineOffset(int availableWidth, int lineWidth) {
        switch (mGravity) {
            case 0:
                return availableWidth - lineWidth;
            case 2:
                return (availableWidth - lineWidth) / 2;
            default:
                return 0;
        }
    }
}
