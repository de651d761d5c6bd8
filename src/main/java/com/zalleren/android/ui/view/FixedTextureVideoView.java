/*
 * Provides a VideoView whose size can be fixed from code. setFixedSize stores a width and height
 * and requests a new layout. onMeasure then reports that size and ignores the parent's specs.
 * Until both values are positive, VideoView's own measuring applies.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of the product gallery that takes the size the page fixes for it.
 */
public class FixedTextureVideoView extends VideoView {

    private int mFixedWidth;
    private int mFixedHeight;

    public FixedTextureVideoView(Context context) {
        super(context);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedSize(int width, int height) {
        mFixedWidth = width;
        mFixedHeight = height;
        // Triggers a new measure pass so the stored size takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both values must be positive. A zero in either, which is the initial value, falls back
        // to VideoView's measuring.
        if (mFixedWidth > 0 && mFixedHeight > 0) {
            setMeasuredDimension(mFixedWidth, mFixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
