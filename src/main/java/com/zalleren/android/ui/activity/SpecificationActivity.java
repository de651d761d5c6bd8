/*
 * Shows product specifications in a SpecificationFragment built from intent extras. onCreate reads
 * the SpecificationNew under "items" plus the category and product fields. It passes the
 * specifications and category fields on as fragment arguments, and finishes at once when the
 * intent or the specifications are missing. onResume logs a page view using the product name and
 * id, and the back key finishes the activity with a slide-right animation.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.ui.fragment.SpecificationFragment;
import com.zalleren.android.util.JupiterLogUtil;

public class SpecificationActivity extends SwipeBackBaseActivity {

	public TextView mTitleText;
	public View mTitle;

	public SpecificationNew mSpecifications;
	public String mCategoriesId;
	public String mCategoriesName;
	public String mProductId;
	public String mProductName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.specification_activity);

		mTitle = findViewById(R.id.title_layout);
		mTitleText = (TextView) mTitle.findViewById(R.id.title);
		mTitleText.setText(R.string.specification);

		// These ids come from the com.ador.android R class, not from the app's own R.
		findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(mBackClickListener);
		findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);

		Intent intent = getIntent();

		if (intent != null) {
			mSpecifications = (SpecificationNew) intent.getSerializableExtra("items");
			mCategoriesId = intent.getStringExtra("categories_id");
			mCategoriesName = intent.getStringExtra("categories_name");
			mProductId = intent.getStringExtra("product_id");
			mProductName = intent.getStringExtra("product_name");
			if (mSpecifications != null) {
				Fragment fragment = new SpecificationFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("items", mSpecifications);
				// The category id and name are Strings stored with putSerializable; the fragment
				// has to read them under these same keys.
				bundle.putSerializable("categories_id", mCategoriesId);
				bundle.putSerializable("categories_name", mCategoriesName);
				fragment.setArguments(bundle);

				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();
				// On restore the fragment already exists, so only a fresh start adds it.
				// commitAllowingStateLoss avoids an exception if state has already been saved.
				if (savedInstanceState == null) {
					fragmentTransaction.add(R.id.specification_fragment, fragment);
				}
				fragmentTransaction.commitAllowingStateLoss();
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Logs on every resume, including returns from other screens, using the name and id read
		// in onCreate. Both may be null if those extras were absent.
		JupiterLogUtil.getInstance().sendMsgJupiterLog("specifications/%s_%s", mProductName, mProductId, "");
	}
}
