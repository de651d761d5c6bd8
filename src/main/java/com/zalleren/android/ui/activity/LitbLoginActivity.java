/*
 * Login entry screen that offers email sign-in, sign-up or skipping, plus a coupon tip. Taps are
 * ignored while a user is already logged in; otherwise sign-in and sign-up open the web login
 * screens tagged with FROMLITBLOGIN. The screen closes on three triggers: the skip button, a
 * result code of LITB_SKIP from a launched screen, or an EventBus message asking to close this
 * page. It is registered on the default EventBus in onCreate and unregistered in onDestroy. Two
 * one-shot layout listeners adjust sizes once the first layout has measured the views, and each
 * resume logs a guide event for users who are not logged in.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.business.webview.BaseLoginRegisterWebActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Litb中的登录界面
 */
public class LitbLoginActivity extends SwipeBackBaseActivity implements
        View.OnClickListener {
    /**
     * Passed as the alpha argument to StatusBarUtil.setColor in onCreate.
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 0;
    public TextView mEmailSignIn;
    public TextView mEmailSignUp;
    public TextView mTvCoupon;
    public LinearLayout mLlCouponArea;
    public TextView mSkip;
    /**
     * Result code checked in onActivityResult; any returning result with this code closes the
     * screen, whatever the request code.
     */
    public static final int LITB_SKIP = 1023;

    /**
     * Source tags for the login flow; within this class only FROMLITBLOGIN is passed on, to the
     * sign-in and sign-up screens.
     */
    public static final String FROMTYPE = "fromtype";
    public static final String FROMCHOOSECOLECTIONS = "fromChooseSelections";
    public static final String FROMEMAILSUBSCRIPTION = "fromemailsubscription";

    public static final String FROMLITBLOGIN = "fromLitbLogin";
    public static final String FROMMYCOUPONS = "fromMyCoupons";
    public static final String FROMMYMYPOINTS = "fromMyPoints";
    public static final String FROMMYREVIEWS = "fromMyReviews";
    public static final String FROMMYPOSTS = "fromMyPosts";

    public static final String FROMMYQAS = "fromMyQas";
    public static final String FROMORDERS = "fromOrders";
    public static final String FROMORDERDETAIL = "fromOrderDetail";
    public static final String FROMROOTORDERS = "fromRootOrders";
    public static final String FROMMYACCOUNT = "fromMyAccount";

    public static final String CHECKOUT = "checkout";
    public static final String PCHECKOUT = "partialcheckout";
    public static final String FROMTICKETS = "fromTickets";
    public static final String FROMPADDRESS = "fromAddress";
    public static final String FROMPRODUCTQALIST = "fromQaList";
    public static final String FROMQASUBMIT = "fromQaSubmit";
    public static final String FROMRPORT = "fromReport";
    public static final String FROMREVIEWS = "fromReviews";
    public static final String FROMPRODUCT = "product_detail";
    public static final String FROMREWARDS = "fromRewards";
    public static final String FROMPRODUCTDETAIL = "fromProductDetail";
    public static final String FROMPAYPAL = "fromExpressPaypal";
    public static final String FROMCREDIT = "fromCredit";
    public static final String FROMJUPTERWEB = "fromJupiterWeb";
    public static final String FROMHOME = "homefragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor
                (this, getResources().getColor(R.color.status_bar_bg), DEFAULT_STATUS_BAR_ALPHA);
        setContentView(R.layout.litb_login_activity);
        // The swipe-back gesture is turned off for this screen.
        setSwipeBackEnable(false);
        mEmailSignIn = (TextView) findViewById(R.id.email_signin);
        mEmailSignUp = (TextView) findViewById(R.id.email_signup);
        mSkip = (TextView) findViewById(R.id.login_skip);
        mTvCoupon = (TextView) findViewById(R.id.tv_litb_login_coupon);
        mEmailSignIn.setOnClickListener(this);
        mEmailSignUp.setOnClickListener(this);
        mSkip.setOnClickListener(this);
        // The coupon tip is formatted with a fixed "10%" argument.
        String discount = getString(R.string.login_tip_cash_reward, "10%");
        mTvCoupon.setText(discount);
        // Widths are known only after layout, so the listener copies the skip view's width into
        // its height to make it square and then removes itself to run only once.
        mSkip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mSkip != null)
                    mSkip.setHeight(mSkip.getWidth());
                mSkip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Registration is needed for onMessageEvent to receive close messages and is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mLlCouponArea = (LinearLayout) findViewById(R.id.ll_litb_login_couponarea);
        mLlCouponArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mLlCouponArea != null) {
                    // Width is capped at screen width minus 300 px: on a 1080 px screen the cap is
                    // 780, so a coupon area measured at 900 is narrowed to 780 while one at 700 is
                    // left as is.
                    int maxWidth = AppUtil.getScreenWidth() - 300;
                    if (mLlCouponArea.getMeasuredWidth() > maxWidth) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlCouponArea.getLayoutParams();
                        layoutParams.width = maxWidth;
                        mLlCouponArea.setLayoutParams(layoutParams);
                    }
                    mLlCouponArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 总的EventBus接受数据
     *
     * @param event 封装的event对象
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        // Null events and events with empty content are ignored.
        if (event == null) {
            return;
        }
        String msg = event.getEventContent();
        event.getData();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Only the close-page message acts; every other content string is ignored.
        switch (msg) {
            case "busevent_msg_close_litbloginpage":
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any launched screen returning LITB_SKIP closes this one; the request code is not
        // checked.
        if (resultCode == LITB_SKIP) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // A logged-in user gets no action from any button here.
        if (AppUtil.isLogin(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.login_skip:
                finish();
                break;
            case R.id.email_signin:
                // Request code 0 routes the returned result to onActivityResult above.
                BaseLoginRegisterWebActivity.startLoginTabForResult(this, FROMLITBLOGIN, 0);
                // The slide-left transition is applied to the screen just launched.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.email_signup:
                BaseLoginRegisterWebActivity.startRegister(this, FROMLITBLOGIN);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtil.isLogin(this)) {
            // Sent each time the screen resumes while no user is logged in, with "guide" and three
            // empty strings.
            JupiterLogUtil.getInstance().sendMsgJupiterLog("guide", "", "", "");
        }
    }
}
