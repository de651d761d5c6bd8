/*
 * Draws the 26 letters A to Z in equal-height cells down the view. It maps each touch's Y position
 * to a cell index and reports letter and index when a down or move lands on a new cell. Lifting or
 * cancelling the touch reports the end of the touch. mLastIndex holds the last cell reported so
 * repeated moves inside one cell are ignored. releaseResource drops the listener.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalleren.android.ui.activity.CountrySelectActivity;

/**
 * Side index A-Z of the country and state lists: touching or sliding over a letter reports it with
 * its index, lifting the finger reports the end of the touch.
 */
public class MyLetterLinearView extends View {

    /**
     * A letter's position in this string is the index that is reported, from 0 for A to 25 for Z.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CountrySelectActivity.OnTouchLetterChangeListener mListener;
    /**
     * -1 is outside 0 to 25, so the first down of a touch always reports a letter.
     */
    private int mLastIndex = -1;

    public MyLetterLinearView(Context context) {
        this(context, null);
    }

    public MyLetterLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 11sp to pixels with scaledDensity, so the letters grow with the user's
        // font-size setting.
        mPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangeListener(CountrySelectActivity.OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    /**
     * With the listener gone, touches are still taken but nothing is reported.
     */
    public void releaseResource() {
        mListener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each baseline sits 0.75 of the way down its cell: for a height of 520, cell is 20, so A
        // is drawn at 15 and Z at 515.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, cell * (i + 0.75f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 520 and y 130 give 130 / 520 * 26 = 6.5, which truncates to 6, the
        // letter G.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        // Clamps touches above the top or below the bottom to A or Z.
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mLastIndex && mListener != null) {
                    mListener.onTouchLetterChange(String.valueOf(LETTERS.charAt(index)), index);
                }
                mLastIndex = index;
                // Returning true on the down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next touch reports its first letter even if it is the same one.
                mLastIndex = -1;
                if (mListener != null) {
                    mListener.onTouchLetterUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
