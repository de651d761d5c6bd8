/*
 * Animates a view's layout height between 0 and a given height, with the direction taken from the
 * view's state at construction. The constructor sets the start height and makes the view visible
 * at once. Each frame interpolates the height and requests layout, and a collapse ends by setting
 * the view to GONE.
 */
package com.zalleren.android.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens a hidden view to the given height, or closes a shown one to 0, over the given duration.
 */
public class ExpandAnimation extends Animation {

    private final View mView;
    private final int mStartHeight;
    private final int mEndHeight;

    public ExpandAnimation(View view, long duration, int height) {
        mView = view;
        setDuration(duration);
        boolean shown = view.getVisibility() == View.VISIBLE && view.getLayoutParams().height != 0;
        mStartHeight = shown ? height : 0;
        mEndHeight = shown ? 0 : height;
        view.getLayoutParams().height = mStartHeight;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // With a start of 300, an end of 0 and an interpolated time of 0.25, the height is 225.
        params.height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
        mView.requestLayout();
        if (interpolatedTime >= 1f && mEndHeight == 0) {
            mView.setVisibility(View.GONE);
        }
    }
}
