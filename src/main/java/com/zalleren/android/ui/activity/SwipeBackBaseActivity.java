package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalleren.android.swipebackutil.SwipeBackActivityBase;
import com.zalleren.android.swipebackutil.SwipeBackActivityHelper;
import com.zalleren.android.swipebackutil.SwipeBackLayout;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Swipe-back support exists only below API 29; on newer versions mHelper stays null, so every
 * helper-backed method must tolerate that.
 */
public class SwipeBackBaseActivity extends BaseActivity implements SwipeBackActivityBase, CancelAdapt {
	private SwipeBackActivityHelper mHelper;
	public Context activity;
	/** The activity itself and its inflater, under the names the screens use. */
	public Context mContext;
	public Context context;
	public LayoutInflater inflater;

	/** The title bar's back button: onBackAction, which closes the screen unless overridden. */
	public View.OnClickListener mBackClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackAction();
		}
	};
	public View.OnClickListener mOnBackClickListener = mBackClickListener;
	public View.OnClickListener mLeftButtonClickListener = mBackClickListener;
	public View.OnClickListener mOnClickListener = mBackClickListener;
	public View.OnClickListener backListener = mBackClickListener;
	public LayoutInflater mInflater;
	public Resources mResources;

	/**
	 * Finds a view that was identified by the id attribute from the XML that was
	 * processed in onCreate(Bundle).
	 *
	 * @return The view if found or null otherwise.
	 */
	@Override
	public <T extends View> T findViewById(int id) {
		T v = super.findViewById(id);
		// Falls back to the helper's views when the normal lookup fails and the helper exists; on
		// API 29 and above a miss returns null.
		if (v == null && mHelper != null) {
		    return (T) mHelper.findViewById(id);
		}
		return v;
	}

	public void onBackAction() {
		finish();
	}

	/** The back click under the name some screens override (the order screen); closes the screen. */
	public void onBackClick() {
		finish();
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper == null ? null : mHelper.getSwipeBackLayout();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		mContext = this;
		context = this;
		inflater = getLayoutInflater();
		mInflater = inflater;
		mResources = getResources();

		// The helper is created only on API levels below 29, after super.onCreate, and is never
		// created later.
		if(Build.VERSION.SDK_INT < 29) {
			mHelper = new SwipeBackActivityHelper(this);
			mHelper.onActivtyCreate();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Null on API 29 and above, where no helper was created.
		if(mHelper != null) {
			mHelper.onPostCreate();
		}
	}

	@Override
	public void scrollToFinishActivity() {
		// No-op when swipe-back is inactive, as on API 29 and above.
		if (getSwipeBackLayout() != null) getSwipeBackLayout().scrollToFinishActivity();
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		if (getSwipeBackLayout() != null) getSwipeBackLayout().setEnableGesture(enable);
	}
}
