/*
 * Shows a countdown as day, hour and minute labels inflated from a layout. setTime builds an
 * Android CountDownTimer that ticks once a second and renders the starting value at once.
 * startCountDown and stopCountDown start and cancel that timer, and they do nothing until setTime
 * has been called. Each tick, and the finish, re-renders the labels and then notifies the optional
 * TimerListener.
 */
package com.zalleren.android.ui.view.fliptimerview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;

import java.util.concurrent.TimeUnit;

public class CountDownTimerView extends RelativeLayout {

    private final Context mContext;
    private TextView mDay, mHour, mMin;

    private long days = 0L;
    private long hours = 0L;
    private long minutes = 0L;
    private long seconds = 0L;

    private static final int SEC = 1000;
    private static final int MIN = SEC * 60;
    private static final int HOUR = MIN * 60;
    private static final int DAY = HOUR * 24;

    private CountDownTimer mCountDownTimer;
    private TimerListener mListener;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initView(context, attrs, defStyleAttr);
    }

    /**
     * Splits the remaining time by subtracting each larger unit before converting the rest:
     * 93,784,000 ms gives 1 day, 2 h, 3 min and 4 s, shown as "1D", "02h", "03m". Seconds are
     * computed but only logged.
     */
    private void calculateTime(long diffMillis) {
        days = TimeUnit.MILLISECONDS.toDays(diffMillis);
        hours = TimeUnit.MILLISECONDS.toHours(diffMillis - TimeUnit.DAYS.toMillis(days));
        minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis - (TimeUnit.DAYS.toMillis(days) + TimeUnit.HOURS.toMillis(hours)));
        seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis - (TimeUnit.DAYS.toMillis(days) + TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)));

        String hsS = String.valueOf(hours);
        String mmS = String.valueOf(minutes);
        mDay.setText(days + "D");
        // Single-digit hours and minutes get a leading zero; days are never padded.
        if (hsS.length() == 1) {
            mHour.setText("0" + hours + "h");
        } else {
            mHour.setText(hours + "h");
        }
        if (mmS.length() == 1) {
            mMin.setText("0" + minutes + "m");
        } else {
            mMin.setText(minutes + "m");
        }
        System.out.println("--------------> days = " + days + ", hours = " + hours + ", minutes = " + minutes + ", seconds = " + seconds);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        removeAllViews();

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout's root is added with the WRAP_CONTENT params
        // built below.
        final View mView = mInflater.inflate(R.layout.product_detail_count_down_view, null);
        final LayoutParams mLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mView, mLayoutParams);

        mDay = mView.findViewById(R.id.tv_day);
        mHour = mView.findViewById(R.id.tv_hour);
        mMin = mView.findViewById(R.id.tv_min);
    }

    public void setOnTimerListener(TimerListener listener) {
        this.mListener = listener;
    }

    public void setTime(long time) {
        // The timer is created but not started here; the second argument is the tick interval in
        // milliseconds.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                calculateTime(millisUntilFinished);
                if (null != mListener) {
                    mListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Renders zero explicitly, so the labels read "0D", "00h", "00m" before the
                // listener's onFinish runs.
                calculateTime(0);
                if (null != mListener) {
                    mListener.onFinish();
                }
            }
        };

        // Shows the full starting time immediately, before the first tick arrives.
        calculateTime(time);
    }

    public void startCountDown() {
        if (null != mCountDownTimer) {
            mCountDownTimer.start();
        }
    }

    public void stopCountDown() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    public interface TimerListener {
        void onTick(long leftTime);

        void onFinish();
    }
}
