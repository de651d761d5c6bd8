/*
 * Hosts the orders list. It reads the "orderType" extra from the starting intent, defaulting to 0,
 * and passes it to a new OrdersFragment through the fragment's arguments. It logs an "orders"
 * event on each resume, and it exposes its title view through getMyTitle.
 */
package com.zalleren.android.business.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.OrdersFragment;
import com.zalleren.android.util.JupiterLogUtil;

/**
 * Displays all orders of a user.
 */

public class MyOrderActitity extends SwipeBackBaseActivity {

    /**
     * Order type from the intent, 0 when the extra is missing; the fragment receives it under the
     * same "orderType" key.
     */
    public int mOrderType = 0;
    public View mTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_ooder_activity);
        mTitle = findViewById(R.id.title_layout);
        Intent intent = getIntent();
        if (null != intent) {
            mOrderType = intent.getIntExtra("orderType", 0);
        }
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another one would place two lists in R.id.order.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", mOrderType);
        fragment.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.order, fragment);
        // Allows the commit even if the activity's state has already been saved, at the cost of
        // possibly losing this transaction.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen, using a slide-right animation; repeat
        // events from a held key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this screen logs again.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("orders","","","");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public View getMyTitle() {
        return mTitle;
    }
}
