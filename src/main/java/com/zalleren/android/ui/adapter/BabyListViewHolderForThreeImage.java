package com.zalleren.android.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a waterfall card showing a category with three pictures.
 */
public class BabyListViewHolderForThreeImage {
    public ImageView secondImage;
    public ImageView thirdImage;
    public TextView categoryNameTv;
}
