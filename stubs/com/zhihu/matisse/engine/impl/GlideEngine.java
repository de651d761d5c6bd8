// Stand-in for Matisse (com.zhihu.android:matisse, the fork with SelectionCreator.MatisseContract),
// which is not served here.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zhihu.matisse.engine.ImageEngine;

import android.graphics.drawable.Drawable;

/** Loads pictures with Glide, scaled to the given size when one is given. */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, String path) {
        RequestBuilder<Drawable> request = Glide.with(context).load(path);
        if (resizeX > 0 && resizeY > 0) {
            request = request.override(resizeX, resizeY);
        }
        request.into(imageView);
    }
}
