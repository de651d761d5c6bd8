/*
 * Shows a day/hour/minute/second countdown that ticks once a second by posting itself as a
 * Runnable on its own view. setCountingSeconds loads a remaining time, cancels any pending tick
 * and posts a fresh one. Each run then takes 1000 off the remaining value, splits it into fields
 * and reposts itself until less than 1000 remains or the inherited detached flag is set. The
 * stored value is measured in milliseconds, since every conversion divides it by 1000 first.
 */
package com.zalleren.android.business.deals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.countingView.BaseCountingView;

public class DealsCountingView extends BaseCountingView {
    private Context mContext;
    private LayoutInflater mInflater = null;
    private TextView mDayTv;
    private TextView mHourTv;
    private TextView mMinTv;
    private TextView mSecTv;
    private ImageView mDivider;
    /**
     * Remaining time in milliseconds; it is cut by 1000 at the start of every tick.
     */
    private long mSeconds;

    public DealsCountingView(Context context) {
        super(context);
        init(context, null);
    }

    public DealsCountingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DealsCountingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Clears existing children before inflating deals_counting_view into this view, so a second
     * call does not stack a duplicate copy of the layout.
     */
    @Override
    public void init(Context context, AttributeSet attrs) {
        this.removeAllViews();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(com.zalleren.android.R.layout.deals_counting_view, this);
        mDayTv = (TextView) this.findViewById(com.zalleren.android.R.id.daytv);
        mDivider = (ImageView) findViewById(com.zalleren.android.R.id.day_divider);

        mHourTv = (TextView) this.findViewById(com.zalleren.android.R.id.hourtv);
        mMinTv = (TextView) this.findViewById(com.zalleren.android.R.id.minutetv);
        mSecTv = (TextView) this.findViewById(com.zalleren.android.R.id.secondtv);
    }

    @Override
    public void run() {
        if (detached) {
            return;
        }
        // Below one second there is nothing left to count: the pending callback is removed and no
        // new one is posted, so the last values shown stay on screen.
        if (mSeconds < 1000) {
            this.removeCallbacks(this);
            return;
        }
        mSeconds -= 1000;
        // Worked example: starting from 90,061,000 the decrement leaves 90,060,000, that is 90,060
        // s, giving day 1, hour (90,060 - 86,400) / 3600 = 1, min 60 / 60 = 1 and sec 0, shown as
        // 1D 01:01:00.
        long day = mSeconds / 1000 / 24 / 3600;
        long hour = (mSeconds / 1000 - day * 24 * 3600) / 3600;
        long min = (mSeconds / 1000 - day * 24 * 3600 - 3600 * hour) / 60;
        long sec = mSeconds / 1000 - day * 24 * 3600 - 3600 * hour - 60 * min;
        String strday = day + "D";
        // A zero day count hides the day label and its divider with GONE, whereas
        // setCountingSeconds hides them with INVISIBLE.
        if (strday.equals("0D")) {
            mDayTv.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            mDayTv.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        }
        mDayTv.setText(strday);
        // Hours, minutes and seconds are padded to two digits; hour never goes above 23 here, so
        // no field needs more than two.
        String strhour = "" + hour;
        if (strhour.length() < 2) {
            strhour = "0" + strhour;
        }
        mHourTv.setText(strhour);

        String strmin = "" + min;
        if (strmin.length() < 2) {
            strmin = "0" + strmin;
        }
        mMinTv.setText(strmin);

        String strsec = "" + sec;
        if (strsec.length() < 2) {
            strsec = "0" + strsec;
        }
        mSecTv.setText(strsec);
        this.postDelayed(this, 1000);
    }

    /**
     * The first tick runs through post, so the first value shown is already one second less than
     * the one passed in, and the visibility set here is replaced at that tick.
     */
    public void setCountingSeconds(long seconds) {
        mSeconds = seconds;
        this.removeCallbacks(this);
        this.post(this);
        long day = mSeconds / 1000 / 24 / 3600;
        if (day > 0) {
            mDayTv.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDayTv.setVisibility(View.INVISIBLE);
            mDivider.setVisibility(View.INVISIBLE);
        }
    }
}
