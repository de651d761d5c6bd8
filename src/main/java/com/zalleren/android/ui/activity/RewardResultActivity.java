/*
 * Shows whether claiming a reward succeeded, then a toast naming the specific result code. start
 * puts the success flag and the code into the intent, and onCreate reads them back and passes them
 * to initViews. initViews sets the icon, color, text and title, wires the buttons, and schedules a
 * message that mHandler routes through showResultToast to makeToastNotification. The buttons
 * either close the screen or move on to the rewards screen or the root screen.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.util.ToastUtil;

public class RewardResultActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    /**
     * Message what 1 carries the result code in arg1; any other what value is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    showResultToast(RewardResultActivity.this, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The flag picks the success or failure look, while getRewardResult only affects the later
     * toast.
     */
    private void initViews(boolean isGetRewardSuccess, final int getRewardResult) {
        ImageView iv_reward_result = (ImageView) findViewById(R.id.iv_reward_result);
        TextView tv_reward_result = (TextView) findViewById(R.id.tv_reward_result);
        View tv_reward_result_gorewards = findViewById(R.id.tv_reward_result_gorewards);
        View tv_reward_result_shopnow = findViewById(R.id.tv_reward_result_shopnow);
        TextView title = (TextView) findViewById(R.id.title);
        findViewById(R.id.leftbutton).setOnClickListener(this);
        findViewById(R.id.rightbutton).setVisibility(View.GONE);
        if (isGetRewardSuccess) {
            iv_reward_result.setImageResource(R.drawable.ic_get_rewards_success);
            tv_reward_result.setTextColor(getResources().getColor(R.color.cor_f13d30));
            tv_reward_result.setText(R.string.reward_get_status_success);
            title.setText(R.string.Success);
        } else {
            iv_reward_result.setImageResource(R.drawable.ic_get_rewards_failed);
            tv_reward_result.setTextColor(getResources().getColor(R.color.font_color));
            tv_reward_result.setText(R.string.get_rewards_failed);
            title.setText(R.string.Failure);
        }
        tv_reward_result_gorewards.setOnClickListener(this);
        tv_reward_result_shopnow.setOnClickListener(this);

        // The toast is not shown directly. A runnable posted 100 ms later sends message what 1
        // with the code in arg1, and handleMessage turns that into the toast.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = getRewardResult;
                mHandler.sendMessage(msg);
            }
        }, 100);

    }

    private void makeToastNotification(int getRewardResult) {
        // Code 0 shows no toast at all.
        if (getRewardResult == 0) {
            return;
        }

        // The codes map as follows: 1 to success, 2 to run out, 3 to already got, and -1 to not
        // exist. Any other code, such as the default 4 from onCreate, hits default and keeps this
        // initial success string.
        int res = R.string.reward_get_status_success;
        switch (getRewardResult) {
            case 1:
                res = R.string.reward_get_status_success;
                break;
            case 2:
                res = R.string.reward_get_status_run_out;
                break;
            case 3:
                res = R.string.reward_get_status_already_got;
                break;
            case -1:
                res = R.string.reward_get_status_not_exist;
                break;
            default:
                break;
        }
        ToastUtil.showMessage(RewardResultActivity.this, res, Toast.LENGTH_LONG);
    }

    public static void showResultToast(RewardResultActivity activity, int getRewardResult) {
        activity.makeToastNotification(getRewardResult);
    }

    public static Handler getHandler(RewardResultActivity activity) {
        return activity.mHandler;
    }

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void start(Activity activity, boolean isGetRewardSuccess, int getRewardResult) {
        Intent i = new Intent(activity, RewardResultActivity.class);
        i.putExtra("bundlekey_get_reward_success", isGetRewardSuccess);
        i.putExtra("bundlekey_get_reward_result", getRewardResult);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_result);
        // When the extras are missing, the screen shows the failure look and the result code is 4.
        initViews(getIntent().getBooleanExtra("bundlekey_get_reward_success", false),
                getIntent().getIntExtra("bundlekey_get_reward_result", 4));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftbutton:
                finish();
                break;
            // Both navigation buttons slide in the next screen and then finish this one, so it
            // does not stay underneath.
            case R.id.tv_reward_result_gorewards:
                startActivity(new Intent(RewardResultActivity.this, RewardsAndCreditActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
            case R.id.tv_reward_result_shopnow:
                startActivity(new Intent(RewardResultActivity.this, RootActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
            default:
                break;
        }
    }
}
