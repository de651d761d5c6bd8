/*
 * Draws one dot per view of the flow, in a row centred across the width and halfway down the view.
 * setCount and onSwitched only store a number and invalidate, and onDraw then fills the dot at the
 * current position and outlines the others.
 */
package com.zalleren.android.ui.widget.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under a view flow, one per view, the shown one filled.
 */
public class CircleFlowIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;

    public CircleFlowIndicator(Context context) {
        super(context);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void onSwitched(View view, int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3 * getResources().getDisplayMetrics().density;
        float gap = radius * 4;
        // The dot centres are gap apart, so the row spans gap*(count-1) from the first centre to
        // the last. With width 300, radius 6 and 3 dots: gap is 24 and start is (300-48)/2 = 126.
        float start = (getWidth() - gap * (mCount - 1)) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setStyle(i == mCurrent ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, mPaint);
        }
    }
}
