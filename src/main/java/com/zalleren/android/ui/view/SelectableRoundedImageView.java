/*
 * Clips the image drawing to a rounded rectangle covering the whole view, rebuilt on every draw
 * from one radius for all corners or from the per-corner array, which wins whenever it is set.
 * Both setters store the value and call invalidate(), so the next onDraw uses it.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with rounded corners (product covers).
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mCornerRadius;
    /** Per-corner radii (x, y pairs from top-left clockwise); when set they replace mCornerRadius. */
    private float[] mRadii;

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default radius is 4dp in pixels, e.g. 8px at density 2.
        mCornerRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        invalidate();
    }

    public void setmRadii(float[] radii) {
        mRadii = radii;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is reset from the current size on each draw, so the clip follows size
        // changes.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        if (mRadii != null) {
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        // Saving before the clip and restoring after the image is drawn keeps the rounded clip off
        // anything drawn later on this canvas.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
