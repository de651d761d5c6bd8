/*
 * Horizontal scroll view used as a sliding menu. Child views are added to its first child
 * container and sized once, after the first layout, through a SizeCallback. Horizontal drags are
 * tracked by hand. On release the view snaps to 0 (closed) or to half the screen width (opened),
 * based on drag direction and whether the drag passed a quarter of the screen, and the listener is
 * told the new state.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.zalleren.android.util.AppUtil;

public class MyHorizontalScrollView extends HorizontalScrollView {

	public interface onMenuScrollListener {
		void onMenuScroll(boolean opened);
	}

	/**
	 * Set only in onFinishInflate. For instances built in code it stays 0, which makes both snap
	 * targets 0.
	 */
	public int screenWidth = 0;

	/**
	 * Net horizontal drag in pixels since the gesture was intercepted; a negative value means the
	 * finger moved left.
	 */
	public float scrollOffset = 0;
	public float lastX = 0;
	public float downX = 0;

	public onMenuScrollListener menuScrollListener = null;

	public MyHorizontalScrollView(Context context) {
		super(context);
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	private void notifyMenuScroll(boolean opened) {
		if (menuScrollListener != null) {
			menuScrollListener.onMenuScroll(opened);
		}
	}

	/**
	 * Needs the scroll view to already contain one ViewGroup child. Views are added invisible
	 * until their sizes are known, then the layout listener re-adds them at the sizes the callback
	 * supplies. splitIndex becomes the listener's visibleCount.
	 */
	public void initViews(View[] views, int splitIndex, 
			SizeCallback sizeCallback) {
		final ViewGroup container = (ViewGroup) this.getChildAt(0);

		for (int i = 0; i < views.length; ++i) {
			views[i].setVisibility(View.INVISIBLE);
			container.addView(views[i]);
		}

		MyOnGlobalLayoutListener myOnGlobalLayout = new MyOnGlobalLayoutListener(
				container, views, splitIndex, sizeCallback);
		this.getViewTreeObserver().addOnGlobalLayoutListener(
				myOnGlobalLayout);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		if (isInEditMode()) {
			return;
		}
		screenWidth = AppUtil.getScreenWidth();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// The gesture is taken from the children only after more than 30 pixels of horizontal
			// travel from the down point; vertical travel is ignored. That whole travel seeds
			// scrollOffset.
			final int slop = (int) (x - downX);
			if (Math.abs(slop) > 30) {
				scrollOffset = slop;
				lastX = x;
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_MOVE:
			// The scroll amount is negated so the content follows the finger: dragging 10 px right
			// scrolls 10 px left.
			scrollOffset += (x - lastX);
			scrollBy((int) -(x - lastX), 0);
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
			// Example with screenWidth 1080: a 300 px leftward drag exceeds 270 and opens at 540,
			// while a 200 px leftward drag closes at 0. Rightward drags close when over 270 and
			// open otherwise.
			if (scrollOffset < 0) {
				if (Math.abs(scrollOffset) > screenWidth / 4) {
					smoothScrollTo(screenWidth / 2, 0);
					notifyMenuScroll(true);
				} else {
					smoothScrollTo(0, 0);
					notifyMenuScroll(false);
				}
			} else {
				if (Math.abs(scrollOffset) > screenWidth / 4) {
					smoothScrollTo(0, 0);
					notifyMenuScroll(false);
				} else {
					smoothScrollTo(screenWidth / 2, 0);
					notifyMenuScroll(true);
				}
			}
			break;
		}
		return false;
	}

	public void setMenuScrollListener(
			onMenuScrollListener menuScrollListener) {
		this.menuScrollListener = menuScrollListener;
	}

	/**
	 * getViewSize must write the width into dims[0] and the height into dims[1] for view idx,
	 * given the scroll view's measured w and h. onGlobalLayout is called once, before any sizing.
	 */
	public interface SizeCallback {

		public void getViewSize(int idx, int w, int h, int[] dims);
		
		public void onGlobalLayout();
		
	}
	
	public class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		public View[] views;
		public ViewGroup container;
		public SizeCallback sizeCallback;
		public int scrollWidth = 0;
		public int visibleCount;

		public MyOnGlobalLayoutListener(ViewGroup container, View[] views,
				int visibleCount, SizeCallback sizeCallback) {
			this.container = container;
			this.views = views;
			this.visibleCount = visibleCount;
			this.sizeCallback = sizeCallback;
		}

		@Override
		public void onGlobalLayout() {
			// The listener removes itself first so this runs only on the first global layout;
			// re-adding views below would otherwise trigger it again.
			MyHorizontalScrollView.this.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
			
			sizeCallback.onGlobalLayout();
			
			// removeViewsInLayout avoids requesting a layout during the current one. It assumes
			// the views are the container's first views.length children.
			container.removeViewsInLayout(0, views.length);

			int w = MyHorizontalScrollView.this.getMeasuredWidth();
			int h = MyHorizontalScrollView.this.getMeasuredHeight();
			int[] dims = new int[2];
			scrollWidth = 0;
			for (int i = 0; i < views.length; ++i) {
				sizeCallback.getViewSize(i, w, h, dims);
				// The view at index 1 keeps the INVISIBLE state set in initViews; every other view
				// becomes visible.
				if(i != 1)
					views[i].setVisibility(View.VISIBLE);
				container.addView(views[i], dims[0], dims[1]);
				// scrollWidth sums the widths of the first visibleCount views.
				if (i < visibleCount) {
					scrollWidth += dims[0];
				}
			}

			Handler h1 = new Handler();
			h1.post(new Runnable() {
				@Override
				public void run() {

				}
			});
		}
	};
}
