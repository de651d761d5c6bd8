package com.zalleren.android.ui.view.fliptimerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One digit of the flip clock: a new value flips the digit half way, swaps the text, and flips it
 * back.
 */
public class CountDownDigit extends AppCompatTextView {

    private static final long HALF_FLIP_MS = 150;

    private CharSequence mPendingText;

    public CountDownDigit(Context context) {
        this(context, null);
    }

    public CountDownDigit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows value with a flip when it differs from the digit shown. */
    public void setNewText(CharSequence value) {
        if (value.toString().contentEquals(getText())) {
            return;
        }
        mPendingText = value;
        post(new CountDownDigitTask(this, 0));
    }

    public static void startFlip(CountDownDigit digit) {
        digit.animate().rotationX(90f).setDuration(HALF_FLIP_MS)
                .withEndAction(new CountDownDigitTask(digit, 1)).start();
    }

    public static void finishFlip(CountDownDigit digit) {
        if (digit.mPendingText != null) {
            digit.setText(digit.mPendingText);
            digit.mPendingText = null;
        }
        digit.setRotationX(-90f);
        digit.animate().rotationX(0f).setDuration(HALF_FLIP_MS).start();
    }
}
