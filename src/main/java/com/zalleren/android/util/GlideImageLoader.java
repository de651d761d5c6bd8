/*
 * Loads bitmaps by URL into image views, into a handler message, or as an unstarted Glide request
 * for the caller to finish. Every path starts from request(), which fixes protocol-relative URLs,
 * loads a null model for an empty URL, and sets the stored resource as both placeholder and error
 * image when it is non-zero. The loadImage overloads then add an explicit placeholder,
 * no-animation and a listener on top. Both listener methods return false, so passing this object
 * as the listener leaves Glide to set the image itself.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images by URL into views with Glide, showing a placeholder while loading and when the
 * load fails. It is itself a listener that callers can hand in to keep Glide's default handling.
 */
public class GlideImageLoader implements RequestListener<Bitmap> {

    private final Context mContext;
    /**
     * 0 means no placeholder or error image; request() reads it on each call, so a change only
     * affects later loads.
     */
    private int mPlaceHolderResId;

    public GlideImageLoader(Context context) {
        this(context, 0);
    }

    public GlideImageLoader(Context context, int placeHolderResId) {
        mContext = context;
        mPlaceHolderResId = placeHolderResId;
    }

    public int getPlaceHolderResId() {
        return mPlaceHolderResId;
    }

    public void setPlaceHolderResId(int placeHolderResId) {
        mPlaceHolderResId = placeHolderResId;
    }

    /** Protocol-relative image URLs ("//host/path") get the https scheme. */
    public String changeDomainString(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, null, null, false);
    }

    public void loadImage(String url, ImageView imageView, boolean dontAnimate) {
        loadImage(url, imageView, null, null, dontAnimate);
    }

    public void loadImage(String url, ImageView imageView, RequestListener<Bitmap> listener) {
        loadImage(url, imageView, listener, null, false);
    }

    public void loadImage(String url, ImageView imageView, RequestListener<Bitmap> listener,
                          Drawable placeHolder) {
        loadImage(url, imageView, listener, placeHolder, false);
    }

    public void loadImage(String url, ImageView imageView, RequestListener<Bitmap> listener,
                          Drawable placeHolder, boolean dontAnimate) {
        // With no view there is nothing to load into, so no request is started.
        if (imageView == null) {
            return;
        }
        RequestBuilder<Bitmap> builder = request(url);
        // Set after request(), so this drawable replaces the resource placeholder while loading;
        // the error image stays the resource one.
        if (placeHolder != null) {
            builder = builder.placeholder(placeHolder);
        }
        if (dontAnimate) {
            builder = builder.dontAnimate();
        }
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(imageView);
    }

    /** The bitmap load of url, not yet bound to a target (the preloaders start it themselves). */
    public RequestBuilder<Bitmap> beginImageLoad(String url, RequestListener<Bitmap> listener, boolean dontAnimate) {
        RequestBuilder<Bitmap> builder = request(url);
        if (dontAnimate) {
            builder = builder.dontAnimate();
        }
        if (listener != null) {
            builder = builder.listener(listener);
        }
        return builder;
    }

    /** Loads the bitmap alone and hands it to the handler as the message's obj. */
    public void loadImage(String url, final Handler handler) {
        // The target holds no view: with a null handler the load still runs but the bitmap is
        // dropped, otherwise the handler's looper decides where the message is handled.
        request(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.obj = resource;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private RequestBuilder<Bitmap> request(String url) {
        RequestBuilder<Bitmap> builder = Glide.with(mContext).asBitmap()
                .load(TextUtils.isEmpty(url) ? null : changeDomainString(url));
        if (mPlaceHolderResId != 0) {
            builder = builder.placeholder(mPlaceHolderResId).error(mPlaceHolderResId);
        }
        return builder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
        // Returning false lets Glide go on to show the error image on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the bitmap on the target as usual.
        return false;
    }
}
