package com.zalleren.android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Text with an icon in front (the flash-sale mark before a product name or a countdown tip).
 * The text shows at once; the icon is put before it when its image has loaded.
 */
public class RichTextUtil {

    public static void richText(String iconUrl, final String text, final TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        Glide.with(textView.getContext()).asBitmap()
                .load(new GlideImageLoader(textView.getContext()).changeDomainString(iconUrl))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The row may since show another item; only decorate the text this call set.
                        if (!TextUtils.equals(text, textView.getText())) {
                            return;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), resource);
                        // The icon is as high as the text line, keeping its own aspect ratio.
                        int height = (int) textView.getTextSize();
                        int width = resource.getHeight() == 0 ? height
                                : height * resource.getWidth() / resource.getHeight();
                        drawable.setBounds(0, 0, width, height);
                        SpannableString spannable = new SpannableString("  " + text);
                        spannable.setSpan(new CenterImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
