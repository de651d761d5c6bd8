/*
 * Dialog offering three choices: create an account, sign in, or skip. Each choice first dismisses
 * the dialog. Create account then opens the registration web activity, sign in starts the login
 * flow, and skip only closes the dialog. The sign-in path casts the context, so that context must
 * be a RootActivity.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.webview.BaseLoginRegisterWebActivity;
import com.zalleren.android.business.webview.JupiterRegistWebViewAcivity;
import com.zalleren.android.ui.activity.RootActivity;

public class GuideDialog extends android.app.AlertDialog implements
		android.view.View.OnClickListener {
	public TextView mCreateAccount;
	public TextView mSignIn;
	public TextView mSkip;
	public Context context;

	public GuideDialog(Context context) {
		super(context);
		this.context = context;
	}

	public GuideDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Views are looked up only after setContentView, and onCreate runs the first time the
		// dialog is shown, so the fields stay null until then.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lighting_registerguide);
		mCreateAccount = (TextView) this.findViewById(R.id.guide_create_account);
		mSignIn = (TextView) this.findViewById(R.id.guide_signin);
		mSkip = (TextView) this.findViewById(R.id.skip_guide);
		mCreateAccount.setText(context.getResources().getText(R.string.CreateAccount));
		mSignIn.setText(context.getResources().getText(R.string.SignIn));
		mSkip.setText(context.getResources().getText(R.string.Skip));
		((TextView)findViewById(R.id.reg_recommend_text)).setText(R.string.regRecommand);
		mCreateAccount.setOnClickListener(this);
		mSignIn.setOnClickListener(this);
		mSkip.setOnClickListener(this);
		// Cancelable means the back key closes the dialog without any of the three actions
		// running.
		this.setCancelable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guide_create_account:
			this.dismiss();
			Intent intent = new Intent(context, JupiterRegistWebViewAcivity.class);
			context.startActivity(intent);
			break;
		case R.id.guide_signin:
			GuideDialog.this.dismiss();
			// Casts the stored context; a context that is not a RootActivity throws
			// ClassCastException here.
			BaseLoginRegisterWebActivity.startLogin((RootActivity)context, null);
			break;
		case R.id.skip_guide:
			GuideDialog.this.dismiss();
			break;
		default:
			break;
		}
	}
}
