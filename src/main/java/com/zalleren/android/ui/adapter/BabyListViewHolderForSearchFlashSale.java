package com.zalleren.android.ui.adapter;

import android.widget.TextView;

import com.zalleren.android.ui.view.FixedShapeImageView;

/**
 * Views of the flash-sale card in search results.
 */
public class BabyListViewHolderForSearchFlashSale {
    public FixedShapeImageView mFsivFlashImg;
    public TextView mTvFlashTitle;
}
