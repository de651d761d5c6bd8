/*
 * Draws the image clipped to a circle centred in the view, with a radius of half the shorter side,
 * optionally over a filled background circle. Each onDraw rebuilds the clip path from the current
 * size, clips the canvas, fills the circle, lets the image view draw inside the clip and then
 * restores the canvas.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image clipped to the largest circle that fits the view (avatars).
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final Paint mCircleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        mCircleBackgroundPaint.setColor(0);
    }

    /** The colour that fills the circle behind the image (product detail title bar). */
    public void setCircleBackgroundColor(int color) {
        mCircleBackgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // For a 200 by 120 view the radius is 60, centred at (100, 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        // Colour 0 means no fill, and it is the default set in the constructor.
        if (mCircleBackgroundPaint.getColor() != 0) {
            canvas.drawPath(mClipPath, mCircleBackgroundPaint);
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
