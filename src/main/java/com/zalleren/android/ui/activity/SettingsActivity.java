/*
 * Hosts the settings fragment under a title bar. It listens on the app's local broadcast manager
 * for "finish_settings", and on that broadcast closes the root activity and then itself. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it lives as long as the
 * activity. The overridden finish gives every close a right-slide transition, and a granted
 * permission for request code 3 opens the continuous capture screen.
 */
package com.zalleren.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.ui.fragment.SettingsFragment;
import com.zalleren.android.ui.view.TitleView;
import com.zalleren.android.util.AppUtil;

public class SettingsActivity extends BaseActivity {

    private TitleView mTitleView;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_settings")) {
                // The root activity is finished first, then this one.
                AppUtil.finishRootActivity();
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mTitleView = findViewById(R.id.titleLayout);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_settings");
        // The filter also carries the default category alongside the action.
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, intentFilter);
        initView();
    }

    @Override
    public void onDestroy() {
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, so the title is reapplied each time the screen returns to the
        // foreground.
        mTitleView.setText(resources.getString(R.string.Settings));

    }

    private void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        mTitleView.setVisibility(View.VISIBLE);
        findViewById(R.id.rootView).setBackgroundColor(Color.parseColor("#FFFFFF"));
        SettingsFragment fragment = new SettingsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This runs on every onCreate, and replace swaps out whatever fragment sits in the
        // container, including one restored after recreation.
        fragmentTransaction.replace(R.id.listViewContainer, fragment);
        // Unlike commit, this does not throw if the state has already been saved; the transaction
        // may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        // Because finish itself is overridden, the receiver's close and any other caller also get
        // the exit animation.
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, ContinuousCaptureActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
