/*
 * Counts down a remaining time in one-second ticks. setCountingMillSeconds stores the milliseconds
 * and posts this view as a Runnable. Each run takes off a second, splits the rest into days,
 * hours, minutes and seconds, writes them into the inflated text views and reposts itself. The
 * chain stops when the inherited detached flag is set or when fewer than 1000 ms remain.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.countingView.BaseCountingView;

public class GroupBuyCountingView extends BaseCountingView {

    private LayoutInflater mInflater = null;
    private Context mContext;
    private TextView mDayTv;
    private TextView mHourTv;
    private TextView mMinTv;
    private TextView mSecTv;
    private long mMillSeconds;
    private final boolean mHasStarted = false;
    private ImageView mCountDownDayColon;

    public GroupBuyCountingView(Context context) {
        super(context);
        init(context, null);
    }

    public GroupBuyCountingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GroupBuyCountingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Clearing children first means a repeated init call does not add a second copy of the
        // layout.
        this.removeAllViews();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.group_buy_counting_view, this);

        mDayTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_day);
        mHourTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_hour);
        mMinTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_min);
        mSecTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_sec);
        mCountDownDayColon = (ImageView) this.findViewById(R.id.group_buy_info_countdown_day_colon);
    }

    public void removeCallback() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (detached) {
            return;
        }

        // With under one second left, the tick stops without touching the display; a starting
        // value of 500 therefore leaves the layout's own text showing.
        if (mMillSeconds < 1000) {
            removeCallbacks(this);
            return;
        }

        // The second is taken off before display, so the first tick shows one second less than was
        // set. The last tick shows 00:00:00 when exactly 1000 ms remained.
        mMillSeconds = mMillSeconds - 1000;

        // Example: 90061000 ms becomes 90060000, which is 90060 s. That gives 1 day, 1 hour, 1
        // minute and 0 seconds, shown as 1D 01:01:00.
        long days = mMillSeconds / 1000 / 86400;
        long hours = (mMillSeconds / 1000 - days * 86400) / 3600;
        long minutes = (mMillSeconds / 1000 - days * 86400 - hours * 3600) / 60;
        long seconds = (mMillSeconds / 1000 - days * 86400 - hours * 3600 - minutes * 60);

        // Rescheduling sits inside this check, so the countdown continues only while all four text
        // views were found.
        if (mDayTv != null && mHourTv != null && mMinTv != null && mSecTv != null) {
            if (days > 0) {
                mDayTv.setText(days + "D");
                mDayTv.setVisibility(VISIBLE);
                mCountDownDayColon.setVisibility(VISIBLE);
            } else {
                mDayTv.setVisibility(GONE);
                mCountDownDayColon.setVisibility(GONE);
            }

            String hoursStr = hours + "";
            if (hoursStr.length() < 2) {
                hoursStr = "0" + hoursStr;
            }
            mHourTv.setText(hoursStr);

            String minutesStr = minutes + "";
            if (minutesStr.length() < 2) {
                minutesStr = ("0" + minutesStr);
            }
            mMinTv.setText(minutesStr);

            String secondsStr = seconds + "";
            if (secondsStr.length() < 2) {
                secondsStr = "0" + secondsStr;
            }
            mSecTv.setText(secondsStr);

            postDelayed(this, 1000);
        }
    }

    public void setCountingMillSeconds(long ms) {
        mMillSeconds = ms;
        // Removing pending ticks first keeps a single chain running, and post runs the first tick
        // on the next message-loop pass rather than inside this call.
        removeCallbacks(this);
        post(this);
    }
}
