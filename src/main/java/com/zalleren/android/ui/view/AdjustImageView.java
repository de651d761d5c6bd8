/*
 * Image view whose height is its measured width times mScale, or the fixed mSpecificWidth value
 * when that test passes, then capped at screen height minus status bar height. Width always stays
 * as measured.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalleren.android.util.AppUtil;

public class AdjustImageView extends ImageView {

    public float mScale = 1f;
    /**
     * -1 means unset; the value is used as a height, not a width.
     */
    public int mSpecificWidth = -1;

    public AdjustImageView(@NonNull Context context) {
        super(context);
    }

    public AdjustImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getScale() {
        return mScale;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();

        int targetHeight;
        // a set specific width is used as the height directly
        if (mScale * mSpecificWidth > 0) {
            targetHeight = mSpecificWidth;
        } else {
            // Example: width 600 and scale 1.5 give 900.
            targetHeight = (int)(measureWidth * mScale);
        }

        int maxHeight = AppUtil.getScreenHeight() - AppUtil.getStatusBarHeight(getContext());
        if (targetHeight > maxHeight) {
            targetHeight = maxHeight;
        }
        setMeasuredDimension(measureWidth, targetHeight);
    }

    public void setScale(float scale) {
        mScale = scale;
        requestLayout();
    }

    /**
     * Stores the value without requesting layout, so it applies from the next measure pass.
     */
    public void setSpecificWidth(int mSpecificWidth) {
        this.mSpecificWidth = mSpecificWidth;
    }
}
