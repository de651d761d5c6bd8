/*
 * An overlay that shows either a loading panel with a frame animation or an error panel with a
 * message. Each show method makes the overlay visible and shows exactly one of the two panels.
 * showError records whether tapping the error image should call the RefreshListener. blockUI
 * decides whether the overlay takes touches and focus.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;

public class LoadingInfoView extends LinearLayout {

	private final ViewGroup mLoadingView;
	private final TextView mLoadingMsg;
	private final ImageView mLoadingImg;
	private final ViewGroup mErrorView;
	private final TextView mErrorMsg;
	private RefreshListener mRefreshListener;
	
	/**
	 * Set only by showError; the error image calls the listener only while this is true.
	 */
	private boolean mDoRefresh = false;
	private boolean mBlockUI = true;
	public LoadingInfoView(Context context) {
		this(context, null);
	}

	public LoadingInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.loading_info_view, this);
		
		mLoadingView = (ViewGroup) findViewById(com.ador.android.R.id.loadingView);
		mLoadingMsg = (TextView) findViewById(R.id.loadingMsg);
		mLoadingImg = (ImageView) findViewById(R.id.loadingImg);
		mErrorView = (ViewGroup) findViewById(R.id.errorView);
		mErrorMsg = (TextView) findViewById(R.id.errorMsg);
		findViewById(R.id.errorImg).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Both a listener and a refresh-enabled error state are required; otherwise the
				// tap does nothing.
				if(null != mRefreshListener && mDoRefresh) {
					mRefreshListener.onRefresh();
				}
			}
			
		});
	}
	
	public void setRefreshListener(RefreshListener listener) {
		mRefreshListener = listener;
	}
	
	public void showLoading() {
		showLoading(null);
	}
	
	public void showLoading(String msg) {
		setVisibility(View.VISIBLE);
		// Moves the overlay above its siblings in the parent so that the loading panel is drawn on
		// top.
		this.bringToFront();
		mErrorView.setVisibility(View.GONE);
		mLoadingView.setVisibility(View.VISIBLE);
		if(null != mLoadingImg) {
			mLoadingImg.clearAnimation();
			// The image resource is set again on every call so the animation restarts from its
			// first frame. The cast below expects the resource to be an AnimationDrawable.
			mLoadingImg.setImageResource(R.drawable.loading_frame2);
			AnimationDrawable ad = (AnimationDrawable) mLoadingImg.getDrawable();
			if(null != ad) {
				ad.start();
			}	
		}
		
		// A null message clears any text left over from an earlier call.
		mLoadingMsg.setText(msg);
	}
	
	public void showError() {
		showError(false);
	}
	
	public void showError(boolean doRefresh) {
		showError(doRefresh, null);
	}
	
	public void showError(boolean doRefresh, String msg) {
		setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
		mErrorView.setVisibility(View.VISIBLE);
		mDoRefresh = doRefresh;
		// When no message is given, the default text depends on doRefresh: reloadmsg if refresh is
		// enabled, otherwise errormsg.
		if(TextUtils.isEmpty(msg)) {
			String errorMsg = doRefresh ? getResources().getString(R.string.reloadmsg) : getResources().getString(R.string.errormsg);
			showMessage(errorMsg);
		} else {
			showMessage(msg);
		}
	}
	
	public void showMessage(String msg) {
		mErrorMsg.setText(msg); 
	}
	
	public void hide() {
		setVisibility(View.GONE);
	}
	
	public void blockUI(boolean block) {
		mBlockUI = block;
		// A clickable and focusable overlay takes touches that reach it, so views underneath do
		// not get them.
		setClickable(mBlockUI);
		setFocusable(mBlockUI);
		setFocusableInTouchMode(mBlockUI);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When blocking is off, interception is declined so that child views always receive the
		// events. When it is on, the default ViewGroup decision applies.
		if(!mBlockUI) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
	

	
	public interface RefreshListener {
		
		public void onRefresh();
	}
}
