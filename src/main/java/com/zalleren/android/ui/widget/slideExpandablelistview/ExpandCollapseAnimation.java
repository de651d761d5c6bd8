package com.zalleren.android.ui.widget.slideExpandablelistview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from startHeight to endHeight; the view is shown while it has height
 * and hidden once it has closed to 0.
 */
public class ExpandCollapseAnimation extends Animation {

    private final View mView;
    private final int mStartHeight;
    private final int mEndHeight;

    public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
        mView = view;
        mStartHeight = startHeight;
        mEndHeight = endHeight;
        view.getLayoutParams().height = startHeight;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        mView.getLayoutParams().height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
        mView.requestLayout();
        if (interpolatedTime >= 1f && mEndHeight == 0) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
