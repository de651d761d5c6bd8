/*
 * Opens the group-buying detail screen: it sets the title bar, copies six launch extras into
 * fields and into the arguments of a detail fragment, and places that fragment in the container.
 * Without a launch intent it closes at once. The back key finishes with a slide-right animation.
 */
package com.zalleren.android.business.product.v1;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.GroupBuyingDetailFragment;

public class GroupBuyingDetailActivity extends SwipeBackBaseActivity {
    public View mTitle;

    public TextView mTitleText;
    /**
     * Read from the "status" extra; 0 when the extra is absent.
     */
    public int mStatus;


    public String mGroupBuyCode;
    public String mProductId;
    public String mGroupBuyingId;
    public String mCurrency;
    public String mPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_buying_detail_activity);

        mTitle = findViewById(R.id.title_layout);
        mTitleText = (TextView) mTitle.findViewById(com.facebook.R.id.title);
        mTitleText.setText(R.string.group_buy_group_buying_details);
        findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(mLeftButtonClickListener);
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);

        Intent intent = getIntent();
        // The same keys are reused for the fragment arguments, so the fragment reads them under
        // the names the launcher used; string extras that are missing pass through as null.
        if (intent != null) {
            mProductId = intent.getStringExtra("product_id");
            mGroupBuyingId = intent.getStringExtra("groupbuying_id");
            mStatus = intent.getIntExtra("status", 0);
            mGroupBuyCode = intent.getStringExtra("groupbuy_code");
            mCurrency = intent.getStringExtra("currency");
            mPrice = intent.getStringExtra("price");

            Fragment fragment = new GroupBuyingDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", mStatus);
            bundle.putString("groupbuying_id", mGroupBuyingId);
            bundle.putString("groupbuy_code", mGroupBuyCode);
            bundle.putString("product_id", mProductId);
            bundle.putString("currency", mCurrency);
            bundle.putString("price", mPrice);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.group_buying_detail_fragment, fragment);
            transaction.commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check acts only on the first back event of a press, so holding the key
        // does not finish repeatedly; super is not called, so this finish and exit animation
        // replace the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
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

}
