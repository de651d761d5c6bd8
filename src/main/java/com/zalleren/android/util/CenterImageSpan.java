/*
 * Draws an image span centred on the middle of the text glyphs instead of resting on the baseline,
 * by shifting the canvas before drawing the span's drawable.
 */
package com.zalleren.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterImageSpan extends ImageSpan {

    /**
     * <p>Sets the drawable vertical center aligned with the TextView line</p>
     *
     * @param drawable image source
     */
    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        final Drawable drawable = getDrawable();
        final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so (2y + ascent + descent) / 2 is the middle
        // of the glyphs, and half the drawable's bottom bound is subtracted from it. With y 100,
        // ascent -40, descent 10 and bottom 20, the result is (200 - 30) / 2 - 10 = 75.
        final int newTop = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, newTop);
        drawable.draw(canvas);
        canvas.restore();
    }
}
