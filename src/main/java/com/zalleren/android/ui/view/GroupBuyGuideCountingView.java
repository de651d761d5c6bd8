/*
 * Runs a one-second countdown into the group_buy_guide_counting_view layout.
 * setCountingMillSeconds stores the milliseconds and posts this view as a Runnable. Each run
 * subtracts a second, breaks the remainder into days, hours, minutes and seconds for the text
 * views and posts itself again a second later. Ticking stops once the inherited detached flag is
 * set or under 1000 ms remain.
 */
package com.zalleren.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.countingView.BaseCountingView;

public class GroupBuyGuideCountingView extends BaseCountingView {

    private LayoutInflater mInflater = null;
    private Context mContext;
    private TextView mDayTv;
    private TextView mHourTv;
    private TextView mMinTv;
    private TextView mSecTv;
    private long mMillSeconds;
    private final boolean mHasStarted = false;
    private TextView mCountDownDayColon;

    public GroupBuyGuideCountingView(Context context) {
        super(context);
        init(context, null);
    }

    public GroupBuyGuideCountingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public GroupBuyGuideCountingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Children are removed first so calling init again replaces the layout rather than adding
        // to it.
        this.removeAllViews();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.group_buy_guide_counting_view, this);

        mDayTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_day);
        mHourTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_hour);
        mMinTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_min);
        mSecTv = (TextView) this.findViewById(R.id.group_buy_info_countdown_sec);
        mCountDownDayColon = (TextView) findViewById(R.id.group_buy_info_countdown_day_colon);
    }

    public void removeCallback() {
        removeCallbacks(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        if (detached) {
            return;
        }

        // Below one second the tick returns without updating, so the last value shown stays on
        // screen.
        if (mMillSeconds < 1000) {
            removeCallbacks(this);
            return;
        }

        // The first tick already shows one second less than the value passed in.
        mMillSeconds = mMillSeconds - 1000;

        // Example: 172800500 ms becomes 172799500, or 172799 whole seconds. That gives 1 day, 23
        // hours, 59 minutes and 59 seconds, shown as 1D 23:59:59.
        long days = mMillSeconds / 1000 / 86400;
        long hours = (mMillSeconds / 1000 - days * 86400) / 3600;
        long minutes = (mMillSeconds / 1000 - days * 86400 - hours * 3600) / 60;
        long seconds = (mMillSeconds / 1000 - days * 86400 - hours * 3600 - minutes * 60);

        if (days > 0) {
            mDayTv.setText(days + "D");
            mDayTv.setVisibility(VISIBLE);
            mCountDownDayColon.setVisibility(VISIBLE);
        } else {
            mDayTv.setVisibility(GONE);
            mCountDownDayColon.setVisibility(GONE);
        }
        // Single digits are padded with a zero, so 7 becomes 07, and hours stay at 23 or below
        // once days are split off.
        String hoursStr = hours + "";
        if (hoursStr.length() < 2) {
            hoursStr = "0" + hoursStr;
        }
        mHourTv.setText(hoursStr);

        String minutesStr = minutes + "";
        if (minutesStr.length() < 2) {
            minutesStr = "0" + minutesStr;
        }
        mMinTv.setText(minutesStr);

        String secondsStr = seconds + "";
        if (secondsStr.length() < 2) {
            secondsStr = "0" + secondsStr;
        }
        mSecTv.setText(secondsStr);

        // Each tick posts the next one; only the checks at the top end the chain.
        postDelayed(this, 1000);
    }

    public void setCountingMillSeconds(long ms) {
        mMillSeconds = ms;
        // Pending ticks are cancelled before the new one is posted, so a restart never leaves two
        // chains running.
        removeCallbacks(this);
        post(this);
    }
}
