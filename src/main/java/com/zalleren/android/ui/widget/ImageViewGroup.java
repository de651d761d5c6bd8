/*
 * Shows a row of images from the given URLs, with one equal-width image view per URL. Each call
 * removes the earlier images before adding new ones, and a null array leaves the row empty.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalleren.android.util.GlideImageLoader;

/**
 * Row of a message's pictures: one poster, or several product pictures side by side.
 */
public class ImageViewGroup extends LinearLayout {

    public ImageViewGroup(Context context) {
        super(context);
    }

    public ImageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(GlideImageLoader imageLoader, String... urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setAdjustViewBounds(true);
            // Width 0 with weight 1 splits the row evenly, so three URLs get a third each, and
            // adjusted bounds let each height follow its image.
            addView(image, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            imageLoader.loadImage(url, image);
        }
    }
}
