/*
 * Shows an account security screen. For the delete-account row, onClick builds an https URL from
 * the Jupiter host plus /user/delete_account, opens it in WebViewCookiesActivity under the url
 * extra and sends a DeleteAccount click event. The row's listener is a DispatchingClickListener
 * given this activity.
 */
package com.zalleren.android.ui.activity;

import app.text.PathStringHelpers;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.order.v2.viewholder.DispatchingClickListener;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.match.MatchInterfaceFactory;

public class AccountSecurityActivity extends SwipeBackBaseActivity {
    private static final String TAG = "AccountSecurityActivity";
    private RelativeLayout rlDeleteAccount;

    private void initView() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rlDeleteAccount);
        this.rlDeleteAccount = relativeLayout;
        relativeLayout.setOnClickListener(new DispatchingClickListener(this, 23));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.rlDeleteAccount) {
            String sb = PathStringHelpers.newBuilderFrom("https://").append(MatchInterfaceFactory.getMatchInterface().getJupiterHost()).append("/user/delete_account").toString();
            Intent intent = new Intent(this, WebViewCookiesActivity.class);
            intent.putExtra("url", sb);
            startActivity(intent);
            trackDeleteAccountClick();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_security);
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which makes the status bar icons dark so
        // they show on the white bar; that flag needs API 23, hence the check.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        initView();
    }

    public void trackDeleteAccountClick() {
        Track.getSingleton().GAEventTrack(40, "myaccount", "DeleteAccount", "click", "deleteaccount", null);
    }
}
