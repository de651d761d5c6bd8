/*
 * Drops repeated clicks on the same view that arrive within a minimum interval and passes the rest
 * to onDebouncedClick.
 */
package com.zalleren.android.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

abstract public class DebouncedOnClickListener implements View.OnClickListener {

	private final long minimumIntervalMillis;

	/**
	 * Weak keys let views be garbage-collected, and each view is timed separately.
	 */
	private final Map<View, Long> lastClickMap;

	public DebouncedOnClickListener(long minimumIntervalMillis) {
		this.minimumIntervalMillis = minimumIntervalMillis;
		this.lastClickMap = new WeakHashMap<View, Long>();
	}

	@Override
	public void onClick(View view) {
		Long previousClickTimestamp = lastClickMap.get(view);
		long currentTimestamp = SystemClock.uptimeMillis();
		// The time is stored even for suppressed clicks, so a burst stays blocked: with 500 ms,
		// clicks at 0, 300 and 700 fire only the first, because 700 − 300 = 400.
		lastClickMap.put(view, currentTimestamp);
		// The comparison is strict, so a gap of exactly the interval is also suppressed.
		if (previousClickTimestamp == null || Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
			onDebouncedClick(view);
		}

	}

	abstract public void onDebouncedClick(View v);

}
