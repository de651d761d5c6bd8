/*
 * Lets the user pick a support department and opens a Zopim chat session for it. onCreate
 * initialises the chat SDK and routes the four department rows and the cancel button to onClick.
 * onClick maps the tapped view to a department name, sets visitor details from saved preferences,
 * starts the chat screen with a department pre-chat form, and closes this picker. Touches that
 * reach the activity and the Back key also close it.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalleren.android.R;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.PreChatForm;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

public class ChatPreSetActivity extends SwipeBackBaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_chat);
		// The swipe-back gesture is off, so the cancel button, a touch outside the rows, or Back
		// close the picker.
		setSwipeBackEnable(false);
		ZopimChat.init("YOUR_ZOPIM_ACCOUNT_KEY");
		initView();
	}

	private void initView() {
		LinearLayout department_1 = (LinearLayout) findViewById(R.id.department_1);
		LinearLayout department_2 = (LinearLayout) findViewById(R.id.department_2);
		LinearLayout department_3 = (LinearLayout) findViewById(R.id.department_3);
		LinearLayout department_4 = (LinearLayout) findViewById(R.id.department_4);
		department_1.setOnClickListener(this);
		department_2.setOnClickListener(this);
		department_3.setOnClickListener(this);
		department_4.setOnClickListener(this);
		findViewById(R.id.cancel_tv).setOnClickListener(this);
	}

	/**
	 * Any touch that no view consumes, such as a tap outside the department rows, closes the
	 * picker.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking for repeat count 0 closes the picker once on the first press rather than again
		// on held-key repeats.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Ids with no case fall through to the default branch and keep department 4.
		String departMent = getString(R.string.chat_pre_department_4);
		switch (id) {
		case R.id.department_1:
			departMent = getString(R.string.chat_pre_department_1);
			break;
		case R.id.department_2:
			departMent = getString(R.string.chat_pre_department_2);
			break;
		case R.id.department_3:
			departMent = getString(R.string.chat_pre_department_3);
			break;
		case R.id.department_4:
			departMent = getString(R.string.chat_pre_department_4);
			break;
		case R.id.cancel_tv:
			finish();
			return;
		default:
			break;
		}
		String name = FileUtil.loadString("pref_nickname_or_defaultname");
		String email = FileUtil.loadString("pref_email");
		// Name and email are sent only as a pair; if only one is saved, both are sent blank, so
		// the pre-chat form asks for them.
		if (AppUtil.isEmptyString(name) || AppUtil.isEmptyString(email)) {
			ZopimChat.setVisitorInfo(new VisitorInfo.Builder().name("").email("").build());
		} else {
			ZopimChat.setVisitorInfo(new VisitorInfo.Builder().name(name).email(email).build());
		}
		// The pre-chat form makes the department field required, and the session config below
		// fills it with the department that was tapped.
		PreChatForm preChatForm = new PreChatForm.Builder().department(PreChatForm.Field.REQUIRED).build();
		ZopimChatActivity
				.startActivity(ChatPreSetActivity.this,
						new ZopimChat.SessionConfig().preChatForm(preChatForm).department(departMent));
		// Finishing after the launch means Back from the chat skips this picker.
		finish();
	}


}
