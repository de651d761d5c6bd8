/*
 * Builds a developer screen entirely in code. It makes a vertical LinearLayout with one text row
 * per entry of PLATFORMS, and each row is tagged with its platform string. Tapping a row passes
 * that tag to TrackDataVerifyActivity.start. The activity itself is the click listener that every
 * row shares.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.util.PaymentTrackVerifyUtils;

/**
 * Developer screen (opened from DeveloperSettingActivity): one row per payment tracking platform;
 * a row opens TrackDataVerifyActivity with the last data stored for that platform.
 */
public class PaymentTrackVerifyActivity extends SwipeBackBaseActivity implements View.OnClickListener {
	/**
	 * The order here is the order of the rows on screen, and each value is both a row's text and
	 * its tag.
	 */
	public static final String[] PLATFORMS = {
			PaymentTrackVerifyUtils.PAYMENT_TRACK_PLATFORM_GATRANSACTION,
			PaymentTrackVerifyUtils.PAYMENT_TRACK_PLATFORM_FACEBOOK,
			PaymentTrackVerifyUtils.PAYMENT_TRACK_PLATFORM_ADWORDS,
			PaymentTrackVerifyUtils.PAYMENT_TRACK_PLATFORM_GAEVENT,
			PaymentTrackVerifyUtils.PAYMENT_TRACK_PLATFORM_FIREBASE,
			PaymentTrackVerifyUtils.PAYMENT_TRACK_PLATFORM_APPSFLYER};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (String platform : PLATFORMS) {
			TextView row = new TextView(this);
			row.setText(platform);
			// The tag carries the platform to onClick, so one listener can serve every row.
			row.setTag(platform);
			row.setOnClickListener(this);
			list.addView(row);
		}
		setContentView(list);
	}

	@Override
	public void onClick(View v) {
		// Only the rows added in onCreate get this listener, so the tag here is always a platform
		// String.
		TrackDataVerifyActivity.start(this, (String) v.getTag());
	}
}
