/*
 * Hosts the rewards-and-credit fragment in its container and provides a back button that closes
 * the screen with a right-slide animation.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.fragment.RewardsAndCreditFragment;
import com.zalleren.android.util.Rewards;

public class RewardsAndCreditActivity extends SwipeBackBaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rewards_and_credit_activity);

        if (savedInstanceState == null) {
            RewardsAndCreditFragment fragment = new RewardsAndCreditFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Added only on first creation; a recreated activity keeps its restored fragment.
            fragmentTransaction.add(R.id.rewardsAndCreditContainer, fragment);
            fragmentTransaction.commit();
        }
        findViewById(R.id.back11).setOnClickListener(this);

		// Runs on every creation, including recreation after a state restore, unlike the fragment
		// add above.
		Rewards.getInstance().readRewardsExpiredTip();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back11:
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
		}
	}
}
