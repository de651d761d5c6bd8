/*
 * Draws a drawable inline at the start of a text run, centred on the line's text rather than
 * sitting on the baseline. getText builds a spannable string whose first character is covered by
 * the span, and draw places the image each time the line is rendered.
 */
package com.zalleren.android.business.listing.view;

import app.text.PathStringHelpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;


/**
 * when use like this
 * textview.append(VerticalImageSpan.getText(this, "726kEn", R.drawable.my_img));
 */
public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    public static SpannableString getText(Context context, String text, int drawable) {
        // Two spaces are prepended. The span covers range [0,1), so the image replaces the first
        // space and the second space separates it from the text.
        SpannableString ss = new SpannableString(PathStringHelpers.concatStrings("  ", text));
        Drawable image = context.getResources().getDrawable(drawable);
        // Bounds use the drawable's minimum size, and draw reads getBounds().bottom as the image
        // height, so these bounds decide where it is centred.
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        ImageSpan span = new VerticalImageSpan(image);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // centre the image vertically on the text line
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // save and restore keep the translation from shifting whatever is drawn on the canvas
        // after this span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
