/*
 * Base activity that adds swipe-to-close by delegating to a SwipeBackActivityHelper. The helper is
 * created in onCreate and told in onPostCreate that setup is complete. The swipe methods forward
 * to its SwipeBackLayout, so they need onCreate to have run first.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalleren.android.swipebackutil.SwipeBackActivityBase;
import com.zalleren.android.swipebackutil.SwipeBackActivityHelper;
import com.zalleren.android.swipebackutil.SwipeBackLayout;

public class SwipeBackAutoSizeBaseActivity extends BaseActivity implements SwipeBackActivityBase{
	public Context activityContext;
	public SwipeBackActivityHelper mHelper;
	
	/**
	 * 让Activity能够实现右滑关闭的栈修改
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = this;
		mHelper = new SwipeBackActivityHelper(this);
		mHelper.onActivtyCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		// Falls back to the helper when the activity's own view tree lacks the id. The mHelper
		// check covers lookups made before onCreate creates the helper.
		if (v == null && mHelper != null)
			return mHelper.findViewById(id);
		return v;
	}



	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper.getSwipeBackLayout();
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}

	@Override
	public void scrollToFinishActivity() {
		getSwipeBackLayout().scrollToFinishActivity();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate();
	}


}
