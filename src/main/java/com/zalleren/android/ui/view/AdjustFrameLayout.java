/*
 * Lays out a frame whose height is its measured width times a scale factor, capped at screen
 * height minus the status bar height.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalleren.android.util.AppUtil;

public class AdjustFrameLayout extends FrameLayout {

    /**
     * Height-to-width ratio; the default 1 gives a square until the cap applies.
     */
    public float mScale = 1f;

    public AdjustFrameLayout(@NonNull Context context) {
        super(context);
    }

    public AdjustFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();
        // Example: width 1080 and scale 0.5 give 540; the int cast drops any fraction.
        int targetHeight = (int)(measureWidth * mScale);
        // Example: a 2340-pixel screen with an 80-pixel status bar caps the height at 2260.
        int maxHeight = AppUtil.getScreenHeight() - AppUtil.getStatusBarHeight(getContext());
        if (targetHeight > maxHeight) {
            targetHeight = maxHeight;
        }
        setMeasuredDimension(measureWidth, targetHeight);
    }


    public void setScale(float scale) {
        mScale = scale;
        // requestLayout asks for a layout pass, so the new scale applies to a laid-out view.
        requestLayout();
    }
}
