/*
 * A refresh indicator for the IRecyclerView refresh trigger: a padded frame holding a
 * frame-animation spinner that stays hidden until a refresh starts. onStart shows the spinner and
 * starts its animation. onComplete and onReset stop it and hide it again, while the move, release
 * and refresh callbacks leave it as it is.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.IRecyclerView.RefreshTrigger;

public class RefreshHeaderFooterView extends FrameLayout implements
        RefreshTrigger {
    private ImageView mIvAnimator;

    public RefreshHeaderFooterView(Context context) {
        super(context);
        init(context);
    }

    public RefreshHeaderFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshHeaderFooterView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RefreshHeaderFooterView(Context context, AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The same padding on all four sides sets the space around the spinner.
        int padding = getResources().getDimensionPixelSize(R.dimen.dip_size_60px);
        setPadding(padding, padding, padding, padding);
        mIvAnimator = new ImageView(context);
        mIvAnimator.setImageResource(R.drawable.loading_frame2);
        addView(mIvAnimator);
        // INVISIBLE, unlike GONE, keeps the spinner's space, so the view's size does not change
        // when the spinner appears.
        mIvAnimator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComplete() {
        stopAnimation();
    }

    @Override
    public void onReset() {
        stopAnimation();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        startAnimation();
    }

    /**
     * The cast requires loading_frame2 to be a frame-animation drawable; any other drawable type
     * throws a ClassCastException here and in stopAnimation.
     */
    public void startAnimation() {
        mIvAnimator.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mIvAnimator.getDrawable()).start();
    }

    public void stopAnimation() {
        ((AnimationDrawable) mIvAnimator.getDrawable()).stop();
        mIvAnimator.setVisibility(View.INVISIBLE);
    }

}
