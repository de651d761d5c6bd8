/*
 * Draws a centred row of mTotal dots and colours the one at mCurrentIndex with the selected
 * colour. Each setter only stores its value and invalidates, so onDraw always reads the latest
 * state.
 */
package com.zalleren.android.ui.widget.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per page, the current one in the selected colour.
 */
public class YmalIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTotal;
    private int mCurrentIndex;
    private int mNormalColor = Color.LTGRAY;
    private int mSelectedColor = Color.DKGRAY;

    public YmalIndicator(Context context) {
        super(context);
    }

    public YmalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
        invalidate();
    }

    public void setTotal(int total) {
        mTotal = total;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTotal <= 0) {
            return;
        }
        // The radius is 4 dp but no more than half the view height, and dot centres sit three
        // radii apart. For example, radius 8 gives a gap of 24, so 3 dots in a 200px-wide view
        // start at (200 - 48) / 2 = 76.
        float radius = Math.min(getHeight() / 2f, 4 * getResources().getDisplayMetrics().density);
        float gap = radius * 3;
        float start = (getWidth() - gap * (mTotal - 1)) / 2f;
        for (int i = 0; i < mTotal; i++) {
            mPaint.setColor(i == mCurrentIndex ? mSelectedColor : mNormalColor);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, mPaint);
        }
    }
}
