/*
 * Holds the views of one product card in public fields only, with no methods, so whatever fills
 * the card sets and reads them directly.
 */
package com.zalleren.android.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

/**
 * Views of one product card in the waterfall and favourite/history lists.
 */
public class BabyListViewHolder {
    /**
     * Every field keeps its null default until it is set; nothing in this class assigns them.
     */
    public FixedShapeImageView image;
    public AppCompatImageView ivLabel;
    public ImageView ivLabel2;
    public ImageView ivRightTopLabel;
    public ImageView ivBottomLabel;
    public TextView originalPrice;
    public TextView salePrice;
    public TextView productNameTv;
    public FavoriteButtonView favoriteButton;
    public LightningCountingView lightning_counting_tv;
    public ImageView selectView;
    /**
     * video_ic and cart_ic are plain ImageViews, not custom widgets.
     */
    public ImageView video_ic;
    public ImageView cart_ic;
}
