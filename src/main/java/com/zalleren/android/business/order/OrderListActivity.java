/*
 * Shows the order list by hosting an OrderListFragment that receives the launching intent's
 * extras, including the page type given to start. When the new-order flag is on, it opens the V2
 * list with the same page id and finishes itself.
 */
package com.zalleren.android.business.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.business.order.v2.OrderListActivityV2;
import com.zalleren.android.featureAB.FeatureABValueManager;
import com.zalleren.android.featureAB.FeatureAbHelper;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.fragment.OrderListFragment;

/**
 * 订单列表页
 *
 */
public class OrderListActivity extends BaseActivity {

    public static final String BUNDLEKEY_PAGE_TYPE = "bundlekey_page_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        Bundle arguments = getIntent().getExtras();
        if (FeatureABValueManager.isNewOrder()) {
            // A missing page type defaults to 0.
            int pageId = arguments.getInt(OrderListActivity.BUNDLEKEY_PAGE_TYPE, 0);
            OrderListActivityV2.Companion.openActivity(this, new OrderListActivityV2.Companion.MyOrderParams(pageId, ""));
            finish();
        }
        FeatureAbHelper.Companion.reportFeatureAB(true, "A1102927");
        findViewById(R.id.iv_activity_orderlist_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Fragment fragment = new OrderListFragment();
        // The fragment gets the same extras bundle, so it can read BUNDLEKEY_PAGE_TYPE.
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_activity_orderlist_container, fragment, "OrderListFragment");
        // State loss is accepted, so this does not throw if the state is already saved.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Opens the list with page type 0.
     */
    public static void start(Activity activity) {
        start(activity, 0);
    }
    public static void start(Activity activity, int pageType) {
        Intent i = new Intent(activity, OrderListActivity.class);
        i.putExtra(OrderListActivity.BUNDLEKEY_PAGE_TYPE, pageType);
        activity.startActivity(i);
    }

}
