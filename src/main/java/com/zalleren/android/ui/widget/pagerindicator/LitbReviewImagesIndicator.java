/*
 * Draws a row of page-indicator dots over the frame's children, centred horizontally, with the dot
 * at the current index in the selected colour and the rest in the normal colour. setTotal works
 * out the row width and clears the cached start position, which the next draw recomputes from the
 * canvas width; setCurrentIndex and setColor change state and redraw. dispatchDraw draws only for
 * two or more dots and centres them vertically on the radius, while onDraw draws for any positive
 * count with dot centres on the top edge.
 */
package com.zalleren.android.ui.widget.pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class LitbReviewImagesIndicator extends FrameLayout {


    private Paint mPaint;
    private int mRadio = 10;
    private final int mSpacing = 30;
    private @ColorInt int mNormalColor = Color.parseColor("#20FFFFFF");
    private @ColorInt int mSelectedColor = Color.WHITE;
    private int mCurrentIndex = 0;
    private int mTotalCount = 0;
    private int mTotalWidth = 0;
    /**
     * Negative means the start x is not yet known; both draw methods compute it on demand.
     */
    private int mStartX = -1;

    public LitbReviewImagesIndicator(@NonNull Context context) {
        super(context);
        init();
    }

    public LitbReviewImagesIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LitbReviewImagesIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LitbReviewImagesIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(mNormalColor);
        mStartX = -1;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mTotalCount > 1 && mCurrentIndex < mTotalCount) {
            // The start X is computed once, on the first draw. A later setTotal resets it so it is
            // recomputed.
            if (mStartX < 0) {
                // Example: with radius 10, spacing 30 and three dots, the row is 120 px; on a 300
                // px canvas it starts at 90, giving centres at 100, 150 and 200.
                mStartX = (canvas.getWidth() - mTotalWidth) / 2;
                // A row wider than the canvas is not drawn; mStartX stays negative, so the check
                // repeats on each draw.
                if (mStartX < 0) {
                    return;
                }
                // The cap is stored in mRadio, so it also applies to onDraw and to the width that
                // later setTotal calls compute.
                if (mRadio > canvas.getHeight() / 2) {
                    mRadio = canvas.getHeight() / 2;
                }
            }
            int startX = mStartX;
            for (int i = 0; i < mTotalCount; i++) {
                if (mCurrentIndex == i) {
                    mPaint.setColor(mSelectedColor);
                } else {
                    mPaint.setColor(mNormalColor);
                }
                canvas.drawCircle(startX + mRadio + (mRadio * 2 + mSpacing) * i, mRadio, mRadio, mPaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTotalCount > 0 && mCurrentIndex < mTotalCount) {
            if (mStartX < 0) {
                mStartX = (canvas.getWidth() - mTotalWidth) / 2;
                if (mStartX < 0) {
                    return;
                }
            }
            int startX = mStartX;
            for (int i = 0; i < mTotalCount; i++) {
                if (mCurrentIndex == i) {
                    mPaint.setColor(mSelectedColor);
                } else {
                    mPaint.setColor(mNormalColor);
                }
                // The x step is the same as in dispatchDraw but without the radius offset, so the
                // first dot is centred on the start point and every centre lies on the top edge.
                canvas.drawCircle(startX + (i * 2) * mRadio + i * mSpacing, 0, mRadio, mPaint);
            }
        }
    }

    /**
     * Colours are applied per dot while drawing, so the paint needs no update here.
     */
    public void setColor(@ColorInt int normal, @ColorInt int selected) {
        this.mNormalColor = normal;
        this.mSelectedColor = selected;
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
        invalidate();
    }

    public void setTotal(int total) {
        this.mTotalCount = total;
        // Example: total 3 with radius 10 and spacing 30 gives 60 + 60 = 120 px.
        mTotalWidth = mRadio * 2 * total + (total - 1) * mSpacing;
        mStartX = -1;
        invalidate();
    }
}
