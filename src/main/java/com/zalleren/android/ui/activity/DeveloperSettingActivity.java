/*
 * Developer screen that shows the stored user type and the first launch time, and keeps a
 * developer area hidden until the typed password matches the installed package's version name.
 * initViews wires the back button, the feature and payment rows and the confirm button to onClick.
 * onClick finishes the screen, unlocks the area, or builds an Intent that is started at its end.
 * The password box, the confirm button and the area are kept in fields so onClick can switch their
 * visibility.
 */
package com.zalleren.android.ui.activity;

import app.text.PathStringHelpers;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.featureAB.FeatureABChooseActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;


import java.util.Date;

public class DeveloperSettingActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    public EditText mEtPwd;
    public View mDeveloperArea;
    public View mConfirmPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_developer_setting);
        setSwipeBackEnable(false);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_developer_setting_back).setOnClickListener(this);
        findViewById(R.id.tv_developer_setting_feature).setOnClickListener(this);
        findViewById(R.id.tv_developer_setting_payment).setOnClickListener(this);

        // The value is read with 1 as the third argument and shown in the label without change.
        int userType = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1);
        TextView textView = (TextView) findViewById(R.id.tv_developer_setting_user);
        textView.setText("Current User Type: " + userType);

        // The stored long is used as milliseconds since the epoch, and Date.toString renders it in
        // the device's default time zone.
        long firstLaunchTime = FileUtil.loadLong(this, "pref_first_launch_time");
        Date date = new Date(firstLaunchTime);
        TextView launchTv = (TextView) findViewById(R.id.tv_developer_setting_launchtime);
        launchTv.setText(PathStringHelpers.newBuilderFrom("First Launch Time: ").append(date.toString()).toString());

        mDeveloperArea = findViewById(R.id.ll_developer_setting_area);
        // The area starts hidden, so the developer links can't be reached until the password check
        // in onClick succeeds.
        mDeveloperArea.setVisibility(View.GONE);

        mEtPwd = (EditText) findViewById(R.id.et_developer_setting_pwd);
        mConfirmPwd = findViewById(R.id.tv_developer_setting_confirm);
        mConfirmPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent stays null for back and confirm, so only the feature and payment cases reach
        // startActivity below.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.iv_developer_setting_back: {
                finish();
            }
            break;

            case R.id.tv_developer_setting_feature: {
                intent = new Intent(DeveloperSettingActivity.this, FeatureABChooseActivity.class);
            }
            break;

            case R.id.tv_developer_setting_payment: {
                intent = new Intent(DeveloperSettingActivity.this, PaymentTrackVerifyActivity.class);
            }
            break;

            case R.id.tv_developer_setting_confirm: {
                if (mEtPwd.getText() != null) {
                    String tmpPwd = mEtPwd.getText().toString();
                    // Empty input returns quietly, with no error shown.
                    if (!TextUtils.isEmpty(tmpPwd)) {
                        try {
                            // The password is the app's version name
                            PackageInfo pm = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                            if (tmpPwd.equals(pm.versionName)) {
                                // On a match the password box and confirm button are removed and
                                // the area is shown, and nothing here reverses this while the
                                // activity lives.
                                mEtPwd.setVisibility(View.GONE);
                                mConfirmPwd.setVisibility(View.GONE);
                                mDeveloperArea.setVisibility(View.VISIBLE);
                            } else {
                                mEtPwd.setError("Wrong password!");
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
