package com.zalleren.android.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.Message.DialogMessage;
import com.zalleren.android.ui.activity.NotificationActivity;
import com.zalleren.android.ui.activity.RootActivity;

public class MsgCenterDialog extends android.app.AlertDialog implements View.OnClickListener{
	public String content;
	public String title,buttonBody;
	public TextView mTitle;
	public TextView mContentText;
	public TextView mButton;
	public Context context;
	
	public MsgCenterDialog(Context context, DialogMessage message) {
		super(context);
		this.context = context;
		this.content = message.msg_body;
		this.title = message.msg_title;
		// message.cssButtonBody must be non-null, or construction throws a NullPointerException.
		this.buttonBody = message.cssButtonBody.text;
	}

	public MsgCenterDialog(Context context,DialogMessage message, int theme) {
		super(context, theme);
		this.context = context;
		this.content=message.msg_body;
		this.title = message.msg_title;
		this.buttonBody = message.cssButtonBody.text;
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.close){
			this.dismiss();
			// The check uses the stored field, not the shown label. An empty buttonBody shows the
			// fallback label but never navigates.
			if("I know".equals(buttonBody)){
				if(context instanceof RootActivity){
					((RootActivity)context).switchSlideMenuItem(3);
				}else{
					Intent intent = new Intent(context,NotificationActivity.class);
					// NEW_TASK lets startActivity work when context is not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         			context.startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_dialog);
		mTitle=(TextView) findViewById(R.id.title);
		mContentText=(TextView) findViewById(R.id.content);
		mButton=(TextView) findViewById(R.id.close);
		// Falls back to a localized label when the message has no button text.
		if(!TextUtils.isEmpty(buttonBody)){
			mButton.setText(buttonBody);
		}else{
			mButton.setText(context.getResources().getText(R.string.OK_I_know));
		}
		findViewById(R.id.close).setOnClickListener(this);
		mTitle.setText(title);
		mContentText.setText(content);
		setCancelable(true);
	}
	
}
