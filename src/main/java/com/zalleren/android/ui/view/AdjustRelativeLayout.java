/*
 * Relative layout that measures normally, then replaces its height with a fixed pixel value once
 * setHeight supplies one; width stays as measured.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdjustRelativeLayout extends RelativeLayout {

    /**
     * -1 keeps the height from the normal measure.
     */
    public int mHeight = -1;

    public AdjustRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public AdjustRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();
        int targetHeight = getMeasuredHeight();
        if (mHeight != -1) {
            targetHeight = mHeight;
        }
        // Children keep the sizes measured against the incoming spec, not against mHeight.
        setMeasuredDimension(measureWidth, targetHeight);
    }

    public void setHeight(int height) {
        // requestLayout makes the new height take effect on the next layout pass.
        mHeight = height;
        requestLayout();
    }
}
