/*
 * Hosts a waterfall list fragment set to category "-300" under a back button, then switches it to
 * a single column once loading starts. The back icon's no-double-click listener closes the screen;
 * the fragment is placed by a transaction and then driven from a posted runnable.
 */
package com.zalleren.android.business.product.v1;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.HomeWaterfallFragment;
import com.zalleren.android.util.NoDoubleClickListener;

public class GroupBuyWaterfallActivity extends SwipeBackBaseActivity {
    public NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Only the back icon is wired to this listener, and it simply closes the activity.
            if (v.getId() == R.id.icon_back) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy);
        initViews();
    }


    private void initViews() {
        findViewById(R.id.icon_back).setOnClickListener(mNoDoubleClickListener);
        //use home waterfall
        final HomeWaterfallFragment homeWaterfallFragment = new HomeWaterfallFragment();
        homeWaterfallFragment.setCategoryId("-300");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, homeWaterfallFragment);
        transaction.show(homeWaterfallFragment);
        transaction.commitAllowingStateLoss();
        // The commit is asynchronous, so loading and the column change are posted to the
        // container's queue to run after this method returns, rather than on a fragment that may
        // not be attached yet.
        findViewById(R.id.fragment_container).post(new Runnable() {
            @Override
            public void run() {
                homeWaterfallFragment.loadListData(true);
                homeWaterfallFragment.setColumn(1);
            }
        });
    }

}
