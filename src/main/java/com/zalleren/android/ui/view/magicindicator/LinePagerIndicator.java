/*
 * Draws one filled rounded rectangle along the bottom edge of the view. On each scroll call it
 * takes the rectangle from the shared title positions, blended between the current and the next
 * title. The two ends move separately through their own interpolators, and an optional colour list
 * is blended the same way. Nothing changes until the navigator has provided positions and a scroll
 * call arrives.
 */
package com.zalleren.android.ui.view.magicindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zalleren.android.ui.view.magicindicator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom under the selected title that slides to the next title as the pager moves:
 * its left end follows startInterpolator, its right end endInterpolator. MODE_MATCH_EDGE and
 * MODE_WRAP_CONTENT span the title, MODE_EXACTLY is lineWidth wide around the title's centre.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Only MODE_EXACTLY is handled on its own; the other values take the title's left and right
     * edges.
     */
    private int mMode = MODE_MATCH_EDGE;
    private int mLineHeight;
    private int mLineWidth;
    private int mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colours cycle by page: page i uses colour i modulo the list size.
     */
    private List<Integer> mColors = new ArrayList<>();
    /**
     * Holds the navigator's own list, so it refills itself on each layout.
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Reused for each frame; onDraw draws whatever the last scroll call left in it.
     */
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults are 3 dp high and 10 dp wide; the width is used only by MODE_EXACTLY.
        mLineHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        mLineWidth = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No positions yet, so the rectangle and colour stay as they were.
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), last));
        if (!mColors.isEmpty()) {
            // For example, with two colours, page 2 takes colour 0 and page 3 takes colour 1, and
            // an offset of 0.5 paints the blend halfway between them.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, currentColor, nextColor));
        }
        float leftX;
        float rightX;
        float nextLeftX;
        float nextRightX;
        if (mMode == MODE_EXACTLY) {
            // For example, a centre at 150 with a width of 30 gives 135 to 165.
            leftX = current.horizontalCenter() - mLineWidth / 2f;
            rightX = current.horizontalCenter() + mLineWidth / 2f;
            nextLeftX = next.horizontalCenter() - mLineWidth / 2f;
            nextRightX = next.horizontalCenter() + mLineWidth / 2f;
        } else {
            leftX = current.mLeft;
            rightX = current.mRight;
            nextLeftX = next.mLeft;
            nextRightX = next.mRight;
        }
        // Each end moves from its current place to its next place by its own interpolated
        // fraction. With linear interpolators, a left end going from 0 to 100 at an offset of 0.25
        // sits at 25. Different interpolators make the line stretch and then shrink during a move.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // The height is read at scroll time, so the line stays on the bottom edge after a resize
        // once the next scroll call comes.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public int getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
    }

    public int getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
    }

    public int getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null value falls back to linear, so onPageScrolled never calls into a null
        // interpolator.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        // The list is backed by the given array and has a fixed size.
        mColors = Arrays.asList(colors);
    }
}
