/*
 * Runs a one-second countdown and tells an inherited listener when it reaches zero. init reads a
 * styleable flag that chooses between two layouts and two sizes for the day letter.
 * setCountingMillSeconds posts this view as a Runnable. Each run subtracts a second, splits the
 * remainder into days, hours, minutes and seconds, passes them to showCountingTime and reposts
 * itself. Ticking stops once the inherited detached flag is set or less than a second remains.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.countingView.BaseCountingView;

public class GroupBuyNewCountingView extends BaseCountingView {

    private TextView mDayTv;
    private TextView mHourTv;
    private TextView mMinTv;
    private TextView mSecTv;
    private long mMillSeconds;
    private ImageView mCountDownDayColon;
    private int mDayLetterSize;
    public boolean useNewHomeLayout = false;

    public GroupBuyNewCountingView(Context context) {
        super(context);
        init(context, null);
    }

    public GroupBuyNewCountingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GroupBuyNewCountingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Index 0 of the GroupBuyNewCountingView styleable selects both the layout and the
        // day-letter size below; it defaults to false when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupBuyNewCountingView);

        useNewHomeLayout = typedArray.getBoolean(0, false);
        if (useNewHomeLayout) {
            mDayLetterSize = this.getResources().getDimensionPixelSize(R.dimen.text_size_20px);
        } else {
            mDayLetterSize = this.getResources().getDimensionPixelSize(R.dimen.text_size_26px);
        }
        // Children are removed before inflating, so calling init again swaps the layout instead of
        // stacking two.
        this.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (useNewHomeLayout) {
            inflater.inflate(R.layout.couting_layout_for_new_home, this);
        } else {
            inflater.inflate(R.layout.group_buy_new_counting_view, this);
        }

        mDayTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_day);
        mHourTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_hour);
        mMinTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_min);
        mSecTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_sec);
        mCountDownDayColon = (ImageView) findViewById(R.id.group_buy_info_countdown_day_colon);
    }

    public void removeCallback() {
        removeCallbacks(this);
    }


    @Override
    public void run() {
        if (detached) {
            return;
        }
        // Fewer than 1000 ms left stops the chain; the listener has already been told on the tick
        // before.
        if (mMillSeconds < 1000) {
            removeCallbacks(this);
            return;
        }
        mMillSeconds = mMillSeconds - 1000;
        // The listener fires on the tick that drops below one second, before that tick's display.
        // For example, 1500 becomes 500, onCountDownEnded runs, then 00:00:00 is shown and the
        // next tick stops.
        if (mMillSeconds < 1000 && countDownListener != null) {
            countDownListener.onCountDownEnded();
        }
        long days, hours, minutes, seconds;

        // Example: 90061000 ms becomes 90060000, or 90060 s. That gives 1 day, 1 hour, 1 minute
        // and 0 seconds.
        days = mMillSeconds / 1000 / 86400;
        hours = (mMillSeconds / 1000 - days * 86400) / 3600;
        minutes = (mMillSeconds / 1000 - days * 86400 - hours * 3600) / 60;
        seconds = (mMillSeconds / 1000 - days * 86400 - hours * 3600 - minutes * 60);

        // Rescheduling happens only when all four text views were found, so a layout missing one
        // ends the countdown after this tick.
        if (mDayTv != null && mHourTv != null && mMinTv != null && mSecTv != null) {
            showCountingTime(days, hours, minutes, seconds);
            postDelayed(this, 1000);
        }
    }

    public void setCountingMillSeconds(long ms) {
        mMillSeconds = ms;
        // Cancelling first keeps a single tick chain, and post starts it on the next message-loop
        // pass.
        removeCallbacks(this);
        post(this);
    }

    public void showCountingTime(long day, long hour, long min, long seconds) {
        // For day 3 the text is 3d. Both spans cover only the last character, the d, resizing it
        // to mDayLetterSize pixels and raising it as a superscript.
        SpannableString daySpannableString = new SpannableString(day + "d");
        daySpannableString.setSpan(new AbsoluteSizeSpan(mDayLetterSize), daySpannableString.length() - 1, daySpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        daySpannableString.setSpan(new SuperscriptSpan(), daySpannableString.length() - 1, daySpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mDayTv.setText(daySpannableString);
        // The new-home layout hides the day views when no whole day remains; the other layout
        // always shows them, so 0d is displayed there.
        if (useNewHomeLayout) {
            if (day > 0) {
                mDayTv.setVisibility(VISIBLE);
                mCountDownDayColon.setVisibility(VISIBLE);
            } else {
                mDayTv.setVisibility(GONE);
                mCountDownDayColon.setVisibility(GONE);
            }
        } else {
            mDayTv.setVisibility(VISIBLE);
            mCountDownDayColon.setVisibility(VISIBLE);
        }

        // Values below 10 get a leading zero, so 5 becomes 05.
        String hoursStr = hour + "";
        if (hoursStr.length() < 2) {
            hoursStr = "0" + hoursStr;
        }
        mHourTv.setText(hoursStr);

        String minutesStr = min + "";
        if (minutesStr.length() < 2) {
            minutesStr = "0" + minutesStr;
        }
        mMinTv.setText(minutesStr);

        String secondsStr = seconds + "";
        if (secondsStr.length() < 2) {
            secondsStr = "0" + secondsStr;
        }
        mSecTv.setText(secondsStr);
    }
}
