package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.zalleren.android.ui.view.countingView.BaseCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.EndTime;

/**
 * Time left of a flash sale, ticking once a second ("HH:MM:SS", with the days in front when a day or
 * more is left). When the end is reached it shows zero, stops and tells the countdown listener.
 */
public class NewFlashSaleDetailCountingView extends BaseCountingView {

    private TextView mTimeTv;
    private long mEndTimeSeconds;

    public NewFlashSaleDetailCountingView(Context context) {
        super(context);
    }

    public NewFlashSaleDetailCountingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewFlashSaleDetailCountingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        removeAllViews();
        setGravity(Gravity.CENTER_VERTICAL);
        mTimeTv = new TextView(context);
        addView(mTimeTv);
    }

    /**
     * @param endTimeSeconds the sale's end, in seconds since 1970; text that is not a number is
     *                       ignored
     */
    public void setEndTimeSeconds(String endTimeSeconds) {
        if (TextUtils.isEmpty(endTimeSeconds) || !AppUtil.isNumric(endTimeSeconds)) {
            return;
        }
        mEndTimeSeconds = Long.parseLong(endTimeSeconds);
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void run() {
        if (detached || mEndTimeSeconds <= 0) {
            return;
        }
        long left = EndTime.getDiffTime(mEndTimeSeconds);
        mTimeTv.setText(EndTime.getShowTime(getContext(), left * 1000));
        if (left <= 0) {
            removeCallbacks(this);
            if (countDownListener != null) {
                countDownListener.onCountDownEnded();
            }
            return;
        }
        postDelayed(this, 1000);
    }
}
