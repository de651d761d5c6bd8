/*
 * Replaces the spanned text with a rounded rectangle in bgColor, with the text drawn over it in
 * textColor. getSize reserves the text width plus one text size, which draw splits into half a
 * text size of padding on each side, also used as the corner radius. For example, text 40px wide
 * at a 20px size takes 60px.
 */
package com.zalleren.android.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded background of one colour, in another text colour (a tag label).
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + paint.getTextSize());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is put back at the end.
        int color = paint.getColor();
        float pad = paint.getTextSize() / 2;
        paint.setColor(bgColor);
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + pad * 2, bottom);
        canvas.drawRoundRect(rect, pad, pad, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + pad, y, paint);
        paint.setColor(color);
    }
}
