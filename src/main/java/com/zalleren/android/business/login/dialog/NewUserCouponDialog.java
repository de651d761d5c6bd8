/*
 * Dialog that offers a new user three choices: create an account, sign in, or skip. onCreate
 * inflates the layout, fills the labels from string resources and sends all three clicks to
 * onClick. onClick closes the dialog and then opens the registration web activity, starts login,
 * or does nothing more.
 */
package com.zalleren.android.business.login.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.webview.BaseLoginRegisterWebActivity;
import com.zalleren.android.business.webview.JupiterRegistWebViewAcivity;
import com.zalleren.android.ui.activity.RootActivity;

public class NewUserCouponDialog extends AlertDialog implements View.OnClickListener {
    public TextView mCreateAccount;
    public TextView mSignIn;
    public TextView mSkip;
    /**
     * Used for resources and for starting activities. The sign-in branch casts it to RootActivity,
     * so that button only works when the dialog is created with such an activity; any other
     * context makes the cast throw.
     */
    public Context context;

    public NewUserCouponDialog(Context context) {
        super(context);
        this.context = context;
    }

    public NewUserCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_register_for_coupon);

        // Views are looked up only after setContentView, since before that findViewById has no
        // layout to search.
        mCreateAccount = (TextView) findViewById(R.id.guide_create_account);
        mSignIn = (TextView) findViewById(R.id.guide_signin);
        mSkip = (TextView) findViewById(R.id.skip_guide);

        mCreateAccount.setText(context.getResources().getText(R.string.CreateAccount));
        mSignIn.setText(context.getResources().getText(R.string.SignIn));
        mSkip.setText(context.getResources().getText(R.string.Skip));
        TextView tv = (TextView) findViewById(R.id.reg_recommend_text);
        tv.setText(R.string.regRecommand);

        mCreateAccount.setOnClickListener(this);
        mSignIn.setOnClickListener(this);
        mSkip.setOnClickListener(this);

        // Cancelable, so the back key can also close the dialog without choosing any option.
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.guide_create_account:
            // Each branch dismisses first, so the dialog is already closed whatever screen opens
            // next.
            dismiss();
            Intent intent = new Intent(context, JupiterRegistWebViewAcivity.class);
            context.startActivity(intent);
            break;
        case R.id.guide_signin:
            dismiss();
            // Passes null as the second argument to startLogin.
            BaseLoginRegisterWebActivity.startLogin((RootActivity) context, null);
            break;
        case R.id.skip_guide:
            dismiss();
            break;
        }
    }
}
