/*
 * Shows a favourite toggle made of an image inside a clickable container, both inflated into this
 * view. changeButtonStatus swaps the image for the favoured or unfavoured state and can also play
 * an animation. Clicks go to a listener set on the container, which is disabled while that
 * animation runs so a second toggle cannot start part-way through.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalleren.android.R;

public class FavoriteView extends LinearLayout {
    private Context mContext;
    private ImageView mFavImageView;
    private LinearLayout mFavLayout;

    public FavoriteView(Context context) {
        super(context);
    }

    public FavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Passing true attaches the inflated layout as this view's child, which is why the lookups
        // below can find its views.
        LayoutInflater.from(mContext).inflate(R.layout.favorite_view_layout, this, true);

        mFavImageView = (ImageView) findViewById(R.id.fav_img);
        mFavLayout = (LinearLayout) findViewById(R.id.fav_ll);
    }

    public void changeButtonStatus(boolean isFavored, boolean isImmediatelyChange) {
        if (isFavored) {
            mFavImageView.setImageResource(R.drawable.product_detail_fav_press);
        } else {
            mFavImageView.setImageResource(R.drawable.product_detail_fav_nomal);
        }

        // Passing true only swaps the image, and the container's enabled state is left as it was.
        if(!isImmediatelyChange){
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    setClickEnable(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Re-enables the container once the animation finishes, so the next toggle can
                    // be tapped.
                    setClickEnable(true);
                }
            });
            mFavImageView.startAnimation(animation);
        }
    }

    public void setLayoutOnClickListener(OnClickListener clickListener){
        mFavLayout.setOnClickListener(clickListener);

    }

    public void setClickEnable(boolean isClickable) {
        mFavLayout.setEnabled(isClickable);
        mFavLayout.setClickable(isClickable);
    }
}
