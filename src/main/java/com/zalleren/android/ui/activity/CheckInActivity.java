/*
 * Shows the check-in screen: a full-screen layout drawn behind a transparent status bar, with a
 * close button and a check-in fragment in its container. On creation it reuses a fragment the
 * manager already holds in that container and adds a new one only when none exists. It then sends
 * a check-in log event. startActivity is the static entry point and clears
 * Constants.SHOW_CHECK_IN_POINT before launching.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.fragment.CheckInFragment;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.JupiterLogUtil;

public class CheckInActivity extends SwipeBackBaseActivity {

    private CheckInFragment mCheckInFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);

        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as the system bars change. Together with the transparent status bar color
        // set below, this lets the layout show through the status bar.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // Push the title below the status bar since the layout is drawn behind it
        RelativeLayout topTitleLayout = (RelativeLayout) findViewById(R.id.layout_top_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitleLayout.getLayoutParams();
        layoutParams.setMargins(0, AppUtil.getStatusBarHeight(activity), 0, 0);
        topTitleLayout.setLayoutParams(layoutParams);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));

        // After a recreation the fragment manager restores the fragment itself, so looking it up
        // first avoids adding a second copy.
        mCheckInFragment = (CheckInFragment) getSupportFragmentManager().findFragmentById(R.id.frame_check_in_container);
        initView();
        if (mCheckInFragment == null) {
            mCheckInFragment = new CheckInFragment();
            initFragment();
        }
        // Logged on every onCreate, recreations included.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("checkin", "", "", "");
    }

    private void initView() {
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame_check_in_container, mCheckInFragment);
        ft.commitAllowingStateLoss();
    }

    public static void startActivity(Context context) {
        // Cleared each time the screen is opened through this method, before the launch.
        Constants.SHOW_CHECK_IN_POINT = false;
        // The intent is built with the application context but started through the caller's
        // context.
        Intent intent = new Intent(context.getApplicationContext(), CheckInActivity.class);
        context.startActivity(intent);
    }
}
