package com.zalleren.android.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a waterfall card showing one big category picture.
 */
public class BabyListViewHolderForOneImage {
    public ImageView oneBigImage;
    public TextView categoryName;
}
