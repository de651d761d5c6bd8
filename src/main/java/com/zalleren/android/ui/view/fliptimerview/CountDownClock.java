/*
 * Shows a remaining time as six flip digits laid out HH:MM:SS and counts it down once a second
 * with a platform CountDownTimer. Each tick turns the milliseconds left into six characters and
 * hands each one to its CountDownDigit, which flips only when its character changes. The timer,
 * the callback and the "about to finish" flag are shared between startCountDown and the timer's
 * callbacks. A new startCountDown cancels the count before it, and detaching from the window
 * cancels the running count.
 */
package com.zalleren.android.ui.view.fliptimerview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flip clock HH:MM:SS counting down a remaining time. The callback hears once when less than
 * a minute is left and once when the time is up.
 */
public class CountDownClock extends LinearLayout {

    public interface CountdownCallBack {
        void countdownAboutToFinish();

        void countdownFinished();
    }

    /** Remaining time under which the callback hears countdownAboutToFinish. */
    private static final long ABOUT_TO_FINISH_MS = 60_000L;

    /**
     * Digits in display order: hours tens and units, then minutes, then seconds.
     */
    private final CountDownDigit[] mDigits = new CountDownDigit[6];
    private CountdownCallBack mCallBack;
    private CountDownTimer mTimer;
    /**
     * Set at most once per count so countdownAboutToFinish fires once, and reset by each
     * startCountDown.
     */
    private boolean mAboutToFinishTold;

    public CountDownClock(Context context) {
        this(context, null);
    }

    public CountDownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mDigits.length; i++) {
            // A colon goes in before digits 2 and 4, giving HH:MM:SS.
            if (i == 2 || i == 4) {
                TextView colon = new TextView(context);
                colon.setText(":");
                addView(colon);
            }
            mDigits[i] = new CountDownDigit(context);
            mDigits[i].setText("0");
            addView(mDigits[i]);
        }
    }

    public void setCountdownListener(CountdownCallBack callBack) {
        mCallBack = callBack;
    }

    /** Starts counting down from remainingMillis (a new start replaces a running count). */
    public void startCountDown(long remainingMillis) {
        // Cancelling first stops two timers from writing the same digits and calling the callback
        // twice.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mAboutToFinishTold = false;
        // Zero or a negative time calls countdownFinished right away, with no
        // countdownAboutToFinish before it.
        if (remainingMillis <= 0) {
            show(0);
            if (mCallBack != null) {
                mCallBack.countdownFinished();
            }
            return;
        }
        mTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                // The flag is only set while a callback is present, so a callback set later during
                // the last minute still hears it on the next tick.
                if (!mAboutToFinishTold && millisUntilFinished < ABOUT_TO_FINISH_MS && mCallBack != null) {
                    mAboutToFinishTold = true;
                    mCallBack.countdownAboutToFinish();
                }
            }

            @Override
            public void onFinish() {
                show(0);
                if (mCallBack != null) {
                    mCallBack.countdownFinished();
                }
            }
        }.start();
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        // Hours above 99 show as 99.
        long hours = Math.min(99, seconds / 3600);
        // For example, 3,725,000 ms gives 3725 s, so 1 h, 2 min and 5 s become "010205". The text
        // is always six characters because hours are capped at 99 and minutes and seconds stay
        // below 60.
        String text = String.format(java.util.Locale.US, "%02d%02d%02d", hours, (seconds / 60) % 60, seconds % 60);
        for (int i = 0; i < mDigits.length; i++) {
            mDigits[i].setNewText(String.valueOf(text.charAt(i)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the timer would keep ticking and calling back after the view has left the
        // window.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
