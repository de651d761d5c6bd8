/*
 * Shows the payment tracking data recorded for one type and checks it when asked. start opens the
 * screen with the type as an extra. onCreate shows the type as the title and prints the
 * PaymentTrackVerifyUtils data as key : value lines. Tapping verify prints, below that, the result
 * of getPaymentTrackDataType for the same data.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.util.PaymentTrackVerifyUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TrackDataVerifyActivity extends SwipeBackBaseActivity implements
		View.OnClickListener {
	public static final String BUNDLE_KEY_TYPE = "bundle_key_type";
	public String mType;
	public HashMap<String, Object> mData;
	public TextView mDataView;
	public TextView mVerifiedView;

	public static void start(Activity activity, String type) {
		Intent intent = new Intent(activity, TrackDataVerifyActivity.class);
		intent.putExtra(BUNDLE_KEY_TYPE, type);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_track_data_verify);

		// A missing extra leaves mType null, and that null is passed on to both the title and
		// PaymentTrackVerifyUtils.
		mType = getIntent().getStringExtra(BUNDLE_KEY_TYPE);

		initViews();
		initData();
	}

	private void initData() {
		mData = PaymentTrackVerifyUtils.getPaymentTrackData(mType);
		mDataView.setText(getFormedString(mData));
	}

	private void initViews() {
		findViewById(R.id.iv_track_data_verify_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_track_data_verify_title)).setText(mType);
		findViewById(R.id.tv_track_data_verify).setOnClickListener(this);
		mDataView = (TextView) findViewById(R.id.tv_track_data_verify_data);
		mVerifiedView = (TextView) findViewById(R.id.tv_track_data_verify_data_verified);
	}

	/**
	 * Writes one "key : value" line per entry; for example, {amount=10} gives "amount : 10\n". A
	 * null map yields an empty string, and lines follow the HashMap's iteration order rather than
	 * insertion order.
	 */
	private String getFormedString(HashMap<String, Object> map) {
		if (map == null) {
			return "";
		}

		StringBuilder stringBuilder = new StringBuilder();
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = entry.getKey().toString();
			Object val = entry.getValue();
			stringBuilder.append(key).append(" : ").append(val).append("\n");
		}

		return stringBuilder.toString();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.iv_track_data_verify_back:
				finish();
				break;
			case R.id.tv_track_data_verify:
				// Verification runs against the data loaded in initData; it does not read the data
				// again.
				mVerifiedView.setText(getFormedString(PaymentTrackVerifyUtils.getPaymentTrackDataType(mData)));
				mVerifiedView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
}
