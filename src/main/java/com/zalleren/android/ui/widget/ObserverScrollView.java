/*
 * A ScrollView that reports each scroll position change to a list of listeners, adding the change
 * along each axis. Listeners are called in the order they were added, after the superclass has
 * handled the change. Adding a listener that is already in the list has no effect.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ObserverScrollView extends ScrollView {
	
	public interface Callbacks {

		public void onScrollChanged(ObserverScrollView scrollView, int x, int y, int oldX, int oldY, int dx, int dy);
	}

	private final ArrayList<Callbacks> mCallbacks = new ArrayList<Callbacks>();
	
	public ObserverScrollView(Context context) {
		super(context);
	}

	public ObserverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObserverScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		
		// The list is walked with a for-each loop, so a callback must not add or remove callbacks
		// during this call; ArrayList would throw ConcurrentModificationException.
		for (Callbacks cb : mCallbacks) {
			// Deltas are new minus old: scrolling from y=100 to y=140 gives dy=40, and scrolling
			// back up gives a negative value.
			cb.onScrollChanged(this, x, y, oldX, oldY, x - oldX, y - oldY);
		}
	}
	
	public void addCallbacks(Callbacks cb) {
		if (!mCallbacks.contains(cb)) {
			mCallbacks.add(cb);
		}
	}
	
	public void removeCallbacks(Callbacks cb) {
		mCallbacks.remove(cb);
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
	
	
}
