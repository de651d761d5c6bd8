/*
 * Shows a message in a full-width popup dropped below an anchor view, sliding it in and out. One
 * inflated view and both animations are built once and reused, and each show replaces any visible
 * popup with a new PopupWindow around that same view. Dismissal goes through the out animation: a
 * tap on the message, or a 2000 ms timer in the toast variant, starts it, and onAnimationEnd
 * dismisses whichever popup is current at that moment.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalleren.android.R;

public class TopPopMsgWindow implements Animation.AnimationListener {
	private final View mView;
	private PopupWindow mPopupWindow;
	private final Animation inAnimation;
	private final Animation outAnimation;
	
	public TopPopMsgWindow(Context context) {
		mView = LayoutInflater.from(context).inflate(R.layout.popmsg_layout, null);
		inAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_slide_down_in);
		outAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_slide_up_out);
		// Only the out animation has a listener, and its end is what dismisses the popup after a
		// tap or timeout.
		outAnimation.setAnimationListener(this);
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	public void showPopMsg(String msg, View parent){
		TextView msgText = (TextView) mView.findViewById(R.id.msg);
		msgText.setText(msg);
		// mView is shared, so an open popup is dismissed before a new PopupWindow takes the same
		// view.
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
		mPopupWindow = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		mPopupWindow.setFocusable(true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		// setOutsideTouchable only dismisses on outside taps when a background drawable is set,
		// hence the empty BitmapDrawable.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setAnimationStyle(R.style.popanimation);
		mPopupWindow.update();

		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getView(TopPopMsgWindow.this).startAnimation(getOutAnimation(TopPopMsgWindow.this));	
			}
		});

		// Any failure while showing is only printed, and the in animation is then skipped.
		try {
			mPopupWindow.showAsDropDown(parent, 0,0);
			mView.startAnimation(inAnimation);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	public void showToastMsg(String msg, View parent){
		TextView msgText = (TextView) mView.findViewById(R.id.msg);
		msgText.setText(msg);
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
		mPopupWindow = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		mPopupWindow.setFocusable(true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setAnimationStyle(R.style.popanimation);
		mPopupWindow.update();

		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getView(TopPopMsgWindow.this).startAnimation(getOutAnimation(TopPopMsgWindow.this));
			}
		});

		try {
			mPopupWindow.showAsDropDown(parent, 0,0);
			mView.startAnimation(inAnimation);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		// The Handler binds to the calling thread's looper, so showToastMsg must run on a thread
		// that has one, normally the main thread; after 2000 ms the out animation starts whether
		// or not the message was tapped.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				getView(TopPopMsgWindow.this).startAnimation(getOutAnimation(TopPopMsgWindow.this));
			}
		}, 2000);
	}

	/**
	 * These static accessors let the anonymous listeners above reach this instance's view and out
	 * animation.
	 */
	public static View getView(TopPopMsgWindow topPopMsgWindow) {
		return topPopMsgWindow.mView;
	}
	
	public static Animation getOutAnimation(TopPopMsgWindow topPopMsgWindow) {
		return topPopMsgWindow.outAnimation;
	}
}
