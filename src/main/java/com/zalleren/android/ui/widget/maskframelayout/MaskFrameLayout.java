/*
 * Frame layout whose touch interception can be handed to an outside listener. When a listener is
 * set, its answer alone decides whether touches are taken away from the children; otherwise the
 * normal FrameLayout interception applies.
 */
package com.zalleren.android.ui.widget.maskframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MaskFrameLayout extends FrameLayout {
	/**
	 * Public field, also set by setonInterceptTouchEvent; null means no override.
	 */
	public InterceptTouchListener mInterceptTouchListener;
	
	public MaskFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MaskFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskFrameLayout(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mInterceptTouchListener != null) {
			return mInterceptTouchListener.onInterceptTouchEvent(ev);
		}else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	/**
	 * Passing null restores the default FrameLayout interception.
	 */
	public void setonInterceptTouchEvent(
			InterceptTouchListener listener) {
		mInterceptTouchListener = listener;
	}

	public interface InterceptTouchListener {
		boolean onInterceptTouchEvent(MotionEvent ev);
	}
}
