/*
 * Home tab that hosts a product waterfall list as a child fragment, set up with the fixed category
 * id CID and the recommendations source tag. The child is created and swapped into the container
 * on every onCreateView. The list reloads when the tab is shown again and when a local broadcast
 * reports a language or currency change. The receiver is registered in onCreate and unregistered
 * in onDestroy, so it outlives individual view instances.
 */
package com.zalleren.android.business.recommend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.fragment.HomeBaseFragment;
import com.zalleren.android.ui.fragment.ProductListWaterfallFragment;

public class RecommendFragment extends HomeBaseFragment {
    /**
     * Fixed category id handed to the child list in initListView.
     */
    public static final String CID = "6829";


    /**
     * Source tag passed to the child list through setFromType.
     */
    public static final String TYPE_RECOMMENDATIONS = "recommandations_type";
    public LayoutInflater mInflater;
    /**
     * Holds the child list fragment rather than a ListView; it is null until the first
     * onCreateView and points to a new instance after each view rebuild.
     */
    public ProductListWaterfallFragment mListView;
    public RecommendFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reload the list when language or currency changes
        IntentFilter mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("action.change.language");
        mReceiverIntentFilter.addAction("action.change.currency");
        mReceiverIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering here rather than in onCreateView keeps the receiver active while the view is
        // torn down, and it then reloads the most recent child in mListView.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, mReceiverIntentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.mInflater = inflater  ;
        View contentView = mInflater.inflate(R.layout.home_fragment, container, false);
        // The shared home layout includes a bar that this tab hides.
        contentView.findViewById(R.id.cross_bar_view).setVisibility(View.GONE);
        // Runs on every onCreateView, so a recreated view replaces the child list fragment in the
        // container.
        initListView();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        // Only a RootActivity host gets the top margin adjusted for its title bar; other hosts are
        // left unchanged.
        if (activity instanceof RootActivity) {
            ((RootActivity)activity).setFrgContentMarginTopTitleBarHeight();
        }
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initListView() {
        mListView = new ProductListWaterfallFragment();
        // Category and source are set before the transaction commits, so the child has them by the
        // time it is attached.
        mListView.setCategoryId(CID);
        mListView.setFromType(TYPE_RECOMMENDATIONS);
        FragmentTransaction tran = getChildFragmentManager().beginTransaction();
        // replace rather than add: earlier child fragments in the container are removed.
        tran.replace(R.id.fragmentContainer, mListView);
        // The commit is allowed even after the host's state is saved, but then the swap is not
        // kept if the state is restored.
        tran.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A reload with true runs each time the tab becomes visible again; the null check covers a
        // show before the first onCreateView has created the child.
        if (!hidden && mListView != null) {
            mListView.loadListData(true);
        }
        super.onHiddenChanged(hidden);
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context aContext, Intent aIntent) {
            String action = aIntent.getAction();
            // Currency and language changes take the same path, a reload of the child list with
            // true.
            if (action.equals("action.change.currency")) {
                mListView.loadListData(true);
            } else if (action.equals("action.change.language")) {
                mListView.loadListData(true);
            }
        }
    };
}
