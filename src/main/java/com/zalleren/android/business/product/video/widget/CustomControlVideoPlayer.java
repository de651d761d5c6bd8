/*
 * Video player view that reuses StandardGSYVideoPlayer but inflates its own layout,
 * video_layout_standard_custom, and overrides two inherited hooks.
 */
package com.zalleren.android.business.product.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalleren.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomControlVideoPlayer extends StandardGSYVideoPlayer {
    public CustomControlVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomControlVideoPlayer(Context context) {
        super(context);
    }

    public CustomControlVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard_custom;
    }

    @Override
    public void T(float deltaX, float deltaY) {
        super.T(deltaX, deltaY);
        // keep the base class flag cleared after its handling
        h0 = false;
    }


    /**
     * The empty body replaces the inherited R, so no base-class code runs for events passed here.
     */
    @Override
    public void R(MotionEvent motionEvent) {
        // intentionally does nothing
    }
}
