/*
 * Shows a seven-day check-in screen: when the view is created it queries the check-in state, and
 * the check-in button sends the same request with a click flag. Each successful TYPE_CHECK_IN_GET
 * response is stored in mCheckInBean and redraws the tip text, the seven dated day icons and the
 * seven daily reward rows. When the response marks a check-in operation, the success dialog and an
 * EventBus message come first. initView must run before initListener and before any response
 * arrives, because both read the views and lists it fills. Taps on the button and on the award
 * details area also send analytics events.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.text.PathStringHelpers;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.checkIn.CheckInBean;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkIn.CheckInRequest;
import com.zalleren.android.ui.activity.CheckInAwardDetailsActivity;
import com.zalleren.android.ui.view.CheckedInSuccessDialog;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到页面的Fragment
 */
public class CheckInFragment extends BaseFragment {

    /**
     * Refilled in initView in day order, so index 0 is day 1 and index 6 is day 7; the date
     * loop reads indexes 0 to 6 and needs all seven entries.
     */
    private final List<TextView> mLabelCheckInDataViewList = new ArrayList<>();
    /**
     * Filled in initView in the same day order as the label list; the date loop reads the label
     * and the icon at the same index together.
     */
    private final List<ImageView> mIconCheckInViewList = new ArrayList<>();

    /**
     * 点击领取积分的那个按钮
     */
    private TextView mBtnCheckIn;

    /**
     * 在按钮上面点击领取积分的提示
     */
    private TextView mLabelClickCheckInTip;

    /**
     * 签到后代替按钮显示的已签到天数
     */
    private TextView mLabelCheckedIn;

    /**
     * 七日签到的图标
     */
    private ImageView mIconCheckIn1;
    private ImageView mIconCheckIn2;
    private ImageView mIconCheckIn3;
    private ImageView mIconCheckIn4;
    private ImageView mIconCheckIn5;
    private ImageView mIconCheckIn6;
    private ImageView mIconCheckIn7;

    /**
     * 签到对应的label值
     */
    private TextView mLabelCheckInData1;
    private TextView mLabelCheckInData2;
    private TextView mLabelCheckInData3;
    private TextView mLabelCheckInData4;
    private TextView mLabelCheckInData5;
    private TextView mLabelCheckInData6;
    private TextView mLabelCheckInData7;

    /**
     * Connector line behind the day icons; initListener sets its margins once the layout is
     * measured.
     */
    private View mDividerView;
    /**
     * The first day's container; only its measured width is read, to place the divider's start and
     * end margins.
     */
    private LinearLayout mLayoutCheckIn1;

    /**
     * 每日奖励列表的容器
     */
    private LinearLayout mLayoutDailyAwardsContainer;

    /**
     * Holds the latest successful response, which is replaced on every TYPE_CHECK_IN_GET success;
     * initCheckInData and showCheckInSuccessDialog read it and assume it is non-null.
     */
    private CheckInBean mCheckInBean;

    /**
     * 签到成功的Dialog
     */
    private CheckedInSuccessDialog mCheckedInSuccessDialog;

    /**
     * 用于加载每日奖励条目
     */
    private LayoutInflater mInflater;

    /**
     * Clickable area that opens CheckInAwardDetailsActivity.
     */
    private LinearLayout mLayoutAwardDetails;

    /**
     * Shared by the check-in button and the award details area, so both go through the
     * NoDoubleClickListener filter; the view id chooses the action.
     */
    private final NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.btn_check_in:
                    // The button is disabled before the request is sent, so further taps send
                    // nothing while the request is pending. Only onFailure enables it again; on
                    // success, initCheckInData decides whether the button is shown at all.
                    mBtnCheckIn.setEnabled(false);
                    requestCheckIn("1");
                    trackCheckInEvent();
                    break;
                case R.id.layout_award_details:
                    trackClickAwardsEvent();
                    Intent intent = new Intent(activity, CheckInAwardDetailsActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the daily reward rows that initCheckInData inflates on each response, which can
        // come long after onCreateView.
        mInflater = LayoutInflater.from(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_in, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        // The first load passes "0" as the click flag, where the button passes "1", so opening the
        // screen only fetches state to draw.
        requestCheckIn("0");
    }

    @Override
    public void onSuccess(RequestType type, Object obj) {
        super.onSuccess(type, obj);
        switch (type) {
            case TYPE_CHECK_IN_GET:
                // The cast assumes that a TYPE_CHECK_IN_GET success always carries a CheckInBean;
                // a null result leaves the old bean and the old UI as they were.
                mCheckInBean = (CheckInBean)obj;
                if (mCheckInBean != null) {
                    if (mCheckInBean.isCheckInOperation) {
                        // The dialog is shown before the redraw, and both read the same newly
                        // stored bean.
                        showCheckInSuccessDialog();
                    }
                    initCheckInData();
                }
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object obj) {
        super.onFailure(type, obj);
        switch (type) {
            case TYPE_CHECK_IN_GET:
                // Lets the user try again after a failed request, since the click handler disabled
                // the button.
                mBtnCheckIn.setEnabled(true);
                break;
        }
    }

    private void initView(View view) {
        mBtnCheckIn = view.findViewById(R.id.btn_check_in);
        mLabelClickCheckInTip = view.findViewById(R.id.label_click_check_in_tip);
        mLabelCheckedIn = view.findViewById(R.id.label_checked_in);
        mLayoutAwardDetails = view.findViewById(R.id.layout_award_details);

        mIconCheckIn1 = view.findViewById(R.id.icon_check_in_1);
        mIconCheckIn2 = view.findViewById(R.id.icon_check_in_2);
        mIconCheckIn3 = view.findViewById(R.id.icon_check_in_3);
        mIconCheckIn4 = view.findViewById(R.id.icon_check_in_4);
        mIconCheckIn5 = view.findViewById(R.id.icon_check_in_5);
        mIconCheckIn6 = view.findViewById(R.id.icon_check_in_6);
        mIconCheckIn7 = view.findViewById(R.id.icon_check_in_7);
        // The lists are final fields that outlive the view, so clearing them before adding stops a
        // recreated view from adding seven more entries after stale ones.
        mIconCheckInViewList.clear();
        mIconCheckInViewList.add(mIconCheckIn1);
        mIconCheckInViewList.add(mIconCheckIn2);
        mIconCheckInViewList.add(mIconCheckIn3);
        mIconCheckInViewList.add(mIconCheckIn4);
        mIconCheckInViewList.add(mIconCheckIn5);
        mIconCheckInViewList.add(mIconCheckIn6);
        mIconCheckInViewList.add(mIconCheckIn7);

        mLabelCheckInData1 = view.findViewById(R.id.label_check_in_date_1);
        mLabelCheckInData2 = view.findViewById(R.id.label_check_in_date_2);
        mLabelCheckInData3 = view.findViewById(R.id.label_check_in_date_3);
        mLabelCheckInData4 = view.findViewById(R.id.label_check_in_date_4);
        mLabelCheckInData5 = view.findViewById(R.id.label_check_in_date_5);
        mLabelCheckInData6 = view.findViewById(R.id.label_check_in_date_6);
        mLabelCheckInData7 = view.findViewById(R.id.label_check_in_date_7);
        // Cleared for the same reason as the icon list; the date loop reads indexes 0 to 6 and so
        // needs exactly the current seven labels.
        mLabelCheckInDataViewList.clear();
        mLabelCheckInDataViewList.add(mLabelCheckInData1);
        mLabelCheckInDataViewList.add(mLabelCheckInData2);
        mLabelCheckInDataViewList.add(mLabelCheckInData3);
        mLabelCheckInDataViewList.add(mLabelCheckInData4);
        mLabelCheckInDataViewList.add(mLabelCheckInData5);
        mLabelCheckInDataViewList.add(mLabelCheckInData6);
        mLabelCheckInDataViewList.add(mLabelCheckInData7);

        mDividerView = view.findViewById(R.id.divider_view);
        mLayoutCheckIn1 = view.findViewById(R.id.layout_check_in_1);
        mLayoutDailyAwardsContainer = view.findViewById(R.id.layout_daily_awards_container);
    }

    private void initListener() {
        mBtnCheckIn.setOnClickListener(mNoDoubleClickListener);
        mLayoutAwardDetails.setOnClickListener(mNoDoubleClickListener);

        // Posted so that it runs after layout, when the measured sizes are known; read directly
        // here they could still be 0.
        mIconCheckIn1.post(new Runnable() {
            @Override
            public void run() {
                int icon1Height = mIconCheckIn1.getMeasuredHeight();
                int iconCheckIn1Width = mLayoutCheckIn1.getMeasuredWidth();
                int blankWidth = activity.getResources().getDimensionPixelSize(R.dimen.dip_size_30px);
                RelativeLayout.LayoutParams checkInLp = (RelativeLayout.LayoutParams)mDividerView.getLayoutParams();
                // A top margin of half the icon height puts the line through the vertical centre
                // of the icons.
                checkInLp.setMargins(0, icon1Height / 2, 0, 0);

                // 分割线从第一个签到图标的中间开始
                checkInLp.setMarginStart(blankWidth + iconCheckIn1Width / 2);
                // The margins are symmetric. For example, a first-day layout 80 px wide plus a 30
                // px blank gives 30 + 80 / 2 = 70 px at each end, which assumes every day column
                // has the same width.
                checkInLp.setMarginEnd(blankWidth + iconCheckIn1Width / 2);
                mDividerView.setLayoutParams(checkInLp);
            }
        });
    }

    /**
     * Sends the saved currency preference, or "USD" when it is empty, together with the click
     * flag; the result comes back through onSuccess or onFailure with this fragment as the
     * callback.
     */
    private void requestCheckIn(String isClick) {
        CheckInRequest checkInRequest = new CheckInRequest(this);
        String currency = FileUtil.loadString("pref_currency");
        checkInRequest.get(TextUtils.isEmpty(currency) ? "USD" : currency, isClick);
    }

    private void initCheckInData() {
        String clickCheckInTip = "";
        // Treated as already checked in when today's check-in is flagged and points or a reward
        // were granted, or when any points exist or rewards were charged. This flag decides the
        // tip, the button and the date offset below.
        boolean isCheckedInBesidesClick =
            (mCheckInBean.hasCheckInToday && (mCheckInBean.hasGetPointsToday || mCheckInBean.hasGetRewardToday))
                || mCheckInBean.points > 0 || mCheckInBean.rewardsCharged;
        // Today's points take priority over today's reward in the tip; when both are 0 the tip
        // stays empty unless the checked-in branch sets it.
        int numOfWeek = mCheckInBean.pointsToday;
        double rewardsToday = mCheckInBean.rewardsToday;
        if (numOfWeek > 0) {
            clickCheckInTip = activity.getString(R.string.check_in_points_click_tips, numOfWeek);
        } else if (rewardsToday > 0) {
            clickCheckInTip = activity.getString(R.string.check_in_rewards_click_tops, rewardsToday);
        }
        // 如果已经点击了签到过了
        if (isCheckedInBesidesClick) {
            int pointTomorrow = mCheckInBean.pointsTomorrow;
            double rewardsTomorrow = mCheckInBean.rewardsTomorrow;
            if (pointTomorrow > 0) {
                clickCheckInTip =
                    activity.getString(R.string.check_in_tomorrow_win_points_click_tips, mCheckInBean.pointsTomorrow);
            } else if (rewardsTomorrow > 0) {
                clickCheckInTip = activity.getString(R.string.check_in_tomorrow_win_rewards_click_tips,
                    mCheckInBean.rewardsTomorrow);
            } else if (!AppUtil.isEmptyString(mCheckInBean.loginDayRewards) && mCheckInBean.signInDaysCount == 6) {
                clickCheckInTip = activity.getString(R.string.check_in_tomorrow_win_rewards_click_tips,
                    mCheckInBean.loginDayRewards);
            }

            // Order of precedence in this branch: tomorrow's points, then tomorrow's reward, then
            // the final-day reward when six days are counted. Reaching the period then replaces
            // all of them with the restart tip.
            String checkedInString =
                activity.getString(R.string.check_in_checked_days_tips, mCheckInBean.signInDaysCount);
            // 签到天数达到周期时，提示明天重新开始签到
            if (mCheckInBean.signInDaysCount == mCheckInBean.period) {
                clickCheckInTip = activity.getString(R.string.check_in_restart_continuous_tip);
            }

            // 显示已签到的提示
            mLabelCheckedIn.setVisibility(View.VISIBLE);
            // 不显示CHECK IN按钮
            mBtnCheckIn.setVisibility(View.GONE);
            mLabelCheckedIn.setText(checkedInString);
        } else {
            mBtnCheckIn.setVisibility(View.VISIBLE);
            mLabelCheckedIn.setVisibility(View.GONE);
        }
        mLabelClickCheckInTip.setText(clickCheckInTip);

        // Only day and month are formatted, so "today" is found by comparing these strings, and
        // the year plays no part.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM");

        // 根据已签到天数算出第一天的日期
        int signInDaysCount = mCheckInBean.signInDaysCount;
        Calendar calendar = Calendar.getInstance();
        Date dateTmp = new Date();
        // Steps back to find the first day's date. For example, with three days counted and today
        // checked in, the offset is -2, so day 3 is today. If today is not checked in yet the
        // offset is -3, so day 4 is today. With zero days counted, day 1 is today.
        if (signInDaysCount > 0) {
            calendar.add(Calendar.DAY_OF_YEAR,
                isCheckedInBesidesClick ? (-1 * signInDaysCount + 1) : (-1 * signInDaysCount));
            dateTmp = calendar.getTime();
        }
        // 获取当前的日期
        String nowDateStr = dateFormat.format(new Date());
        // 今天之前的日期都算已签到
        boolean checked = true;
        for (int i = 0; i < 7; i++) {
            TextView labelCheckIn = mLabelCheckInDataViewList.get(i);
            ImageView iconCheckIn = mIconCheckInViewList.get(i);

            String dateFormatStr = dateFormat.format(dateTmp);
            // 如果签到的日期 === 当前日期
            if (TextUtils.equals(nowDateStr, dateFormatStr)) {
                labelCheckIn.setTextColor(ContextCompat.getColor(activity, R.color.white));
                labelCheckIn.setText(R.string.Today);

                // 今天已经签到过
                if (isCheckedInBesidesClick) {
                    // Today's label is always white, with "Today" in place of the date; only the
                    // icon shows whether today is done.
                    iconCheckIn.setImageResource(R.drawable.icon_checkin_checked);
                } else {
                    iconCheckIn.setImageResource(R.drawable.icon_checkin_today);
                }
                checked = false;
            } else {
                labelCheckIn.setText(dateFormatStr);
                if (checked) {
                    iconCheckIn.setImageResource(R.drawable.icon_checkin_checked);
                    labelCheckIn.setTextColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    labelCheckIn.setTextColor(ContextCompat.getColor(activity, R.color.cor_ae0707));
                    iconCheckIn.setImageResource(R.drawable.icon_checkin_notcheck);
                }
            }
            // Days 3 and 7 always get their milestone icons, overriding whatever checked, today or
            // not-checked icon was just set.
            if (i == 2) {
                iconCheckIn.setImageResource(R.drawable.icon_checkin_3days);
            } else if (i == 6) {
                iconCheckIn.setImageResource(R.drawable.icon_checkin_7days);
            }

            // Each pass moves one day forward from the day just drawn, so the seven labels cover
            // consecutive dates starting at the date computed above.
            calendar.setTime(dateTmp);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dateTmp = calendar.getTime();
        }

        // 构建每日奖励列表
        mLayoutDailyAwardsContainer.removeAllViews();
        // The rows are rebuilt from scratch on every response, after the container is emptied, so
        // repeated responses do not stack rows.
        for (int i = 0; i < 7; i++) {
            View dailyAwardsItem = mInflater.inflate(R.layout.layout_check_in_daily_awards, mLayoutDailyAwardsContainer,
                false);
            TextView tvLeft = (TextView)dailyAwardsItem.findViewById(R.id.tv_left);
            tvLeft.setText(activity.getString(R.string.check_in_day_no, (i + 1)));

            TextView tvRight = (TextView)dailyAwardsItem.findViewById(R.id.tv_right);
            ImageView iconRight = (ImageView)dailyAwardsItem.findViewById(R.id.icon_right);
            String rewardStr = "+";
            // Days 1 to 6 show "+" followed by that day's entry in loginDaysPointsList, so the
            // list needs at least six entries. Day 7 shows the final reward as a local price
            // instead.
            if ((i + 1) != 7) {
                rewardStr =
                    PathStringHelpers.newBuilderFrom(rewardStr).append(mCheckInBean.loginDaysPointsList.get(i))
                        .toString();
                iconRight.setVisibility(View.VISIBLE);
            } else {
                // If loginDayRewards cannot be parsed, rewardStr stays "+" and the icon keeps its
                // inflated visibility.
                try {
                    rewardStr = CountryExtKt.toLocalPrice(Double.parseDouble(mCheckInBean.loginDayRewards),
                        mCheckInBean.currency) + " " + activity.getString(R.string.Reward);
                    iconRight.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            tvRight.setText(rewardStr);

            LinearLayout dailyAwardsItemContainer =
                (LinearLayout)dailyAwardsItem.findViewById(R.id.layout_daily_awards);
            // The first and last rows get the start and end shapes. Rows in between alternate:
            // even indexes 2 and 4 are white, and odd indexes 1, 3 and 5 use cor_fff2f1.
            if (i == 0) {
                dailyAwardsItemContainer.setBackgroundResource(R.drawable.shape_daily_awards_item_start);
            } else if (i == 6) {
                dailyAwardsItemContainer.setBackgroundResource(R.drawable.shape_daily_awards_item_end);
            } else {
                if (i % 2 == 0) {
                    dailyAwardsItemContainer.setBackgroundResource(R.color.white);
                } else {
                    dailyAwardsItemContainer.setBackgroundResource(R.color.cor_fff2f1);
                }
            }
            mLayoutDailyAwardsContainer.addView(dailyAwardsItem);
        }
    }

    /**
     * 展示签到 的Dialog
     */
    private void showCheckInSuccessDialog() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd");
        // Stores today's date as a yy/MM/dd string under this key each time a check-in succeeds.
        FileUtil.saveString("sp_checked_in_date_format_str", dateFormat.format(new Date()));
        // 只要签到成功，则HomePage页面的那个签到按钮就会隐藏
        BusEvent event = new BusEvent("busevent_msg_hide_home_page_check_in_button");
        EventBus.getDefault().post(event);
        // Created once and reused for later successes in the same fragment.
        if (mCheckedInSuccessDialog == null) {
            mCheckedInSuccessDialog = new CheckedInSuccessDialog(activity);
        }
        // 签到天数达到周期时展示奖励，否则展示积分
        int loginDays = mCheckInBean.signInDaysCount;
        // When the counted days equal the period, the dialog gets the rotation flag and today's
        // reward. Otherwise it gets today's points, widened to double. For example, with period 7
        // and count 7 it gets rewardsToday; with count 3 it gets pointsToday.
        boolean isAnimRotation = loginDays == mCheckInBean.period;
        double reward = isAnimRotation ? mCheckInBean.rewardsToday : mCheckInBean.pointsToday;
        mCheckedInSuccessDialog.show(isAnimRotation, reward, loginDays);
    }

    /**
     * 点击签到的埋点
     */
    private void trackCheckInEvent() {
        // Sent on every filtered tap of the check-in button, whatever the request's outcome.
        GAEvent gaEvent = new GAEvent();
        gaEvent.setScreenName("webview.checkin");
        gaEvent.setEventAction("click check_in button");
        gaEvent.setEventCategory("check_in");
        gaEvent.setEventLabel("\u70b9\u51fb\u7b7e\u5230\u6b21\u6570");
        Track.getSingleton().GAEventTrack(gaEvent);
    }

    /**
     * 查看Award Details的埋点
     */
    private void trackClickAwardsEvent() {
        // Sent before the award details activity is started.
        GAEvent gaEvent = new GAEvent();
        gaEvent.setScreenName("webview.checkin");
        gaEvent.setEventAction("click awards details");
        gaEvent.setEventCategory("check_in");
        gaEvent.setEventLabel("\u70b9\u51fbawards details\u6b21\u6570");
        Track.getSingleton().GAEventTrack(gaEvent);
    }
}
