package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;

/**
 * Heart of a product card, optionally with the number of people who saved it. A change that is not
 * immediate plays the favourite animation.
 */
public class FavoriteButtonView extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mCount;

    public FavoriteButtonView(Context context) {
        this(context, null);
    }

    public FavoriteButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mIcon = new ImageView(context);
        mIcon.setImageResource(R.drawable.product_detail_fav_nomal);
        addView(mIcon);
        mCount = new TextView(context);
        mCount.setVisibility(GONE);
        addView(mCount);
    }

    public void changeButtonStatus(boolean isFavorited, boolean isImmediatelyChange) {
        mIcon.setImageResource(isFavorited ? R.drawable.product_detail_fav_press : R.drawable.product_detail_fav_nomal);
        if (!isImmediatelyChange) {
            mIcon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.favorite_btn_anim));
        }
    }

    /** As above, also showing count when it is above 0. */
    public void changeButtonStatus(boolean isFavorited, int count, boolean isImmediatelyChange) {
        changeButtonStatus(isFavorited, isImmediatelyChange);
        mCount.setVisibility(count > 0 ? VISIBLE : GONE);
        mCount.setText(String.valueOf(count));
    }
}
