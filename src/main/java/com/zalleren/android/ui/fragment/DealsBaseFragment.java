/*
 * Base for deals fragments with pull-to-refresh: a refresh plays a frame animation in
 * loadingImage, and returning to the normal state stops it. Subclasses set loadingImage and must
 * accept an action-bar UI listener.
 */
package com.zalleren.android.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.zalleren.android.R;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.ui.view.SwipeRefreshLayout;

public abstract class DealsBaseFragment extends HomeBaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    public ImageView loadingImage;

    @SuppressWarnings("deprecation")
    private void rotateImage() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
            loadingImage.setImageResource(R.drawable.loading_frame2);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
            animationDrawable.start();
        }
    }


    public abstract void setOnActionBarUiChangeListener(DealsActivity.OnActionBarUiChangeListener listener);

    @Override
    public void onLoose() {

    }

    @Override
    public void onNormal() {
        // Stops the animation only when the current drawable is an AnimationDrawable, so any other
        // image is left alone.
        if (loadingImage != null && loadingImage.getDrawable() != null && loadingImage.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
            animationDrawable.stop();
        }
    }

    @Override
    public void onRefresh() {
        rotateImage();
    }


}
