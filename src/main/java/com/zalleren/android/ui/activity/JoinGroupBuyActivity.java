/*
 * Hosts a group-buy join screen: it passes the deep-link parcel from the starting intent to a
 * JoinGroupBuyFragment and covers the screen with a loading view until the fragment reports back.
 * onCreate runs initView, initFragment and initListener in that order, because the listeners are
 * attached to the fragment instance that initFragment creates. The share icon stays disabled until
 * the fragment reports a finished load. A failed load shows an error view whose refresh action
 * asks the fragment to load again.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.model.DeepLinkGroupBuy;
import com.zalleren.android.ui.fragment.JoinGroupBuyFragment;
import com.zalleren.android.ui.widget.LoadingInfoView;

public class JoinGroupBuyActivity extends SwipeBackBaseActivity {

    public static final String EXTRA_GROUP_BUY_INFO = "com.zalleren.android.ui.activity.";

    public ImageView mIconFinish;
    public ImageView mIconShare;
    public LoadingInfoView mLoadingInfoView;

    public JoinGroupBuyFragment mJoinGroupBuyFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group_buy);
        // initListener dereferences mJoinGroupBuyFragment, so it must run after initFragment or it
        // would hit a null field.
        initView();
        initFragment();
        initListener();
    }

    private void initView() {
        mIconFinish = (ImageView) findViewById(R.id.icon_finish);
        mIconShare = (ImageView) findViewById(R.id.icon_share);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.loading_view);
        mLoadingInfoView.showLoading();
        // Share is re-enabled only in onLoadFinished, so taps before data arrives are not
        // possible.
        mIconShare.setEnabled(false);
    }

    private void initFragment() {
        // The parcel may be null if the intent lacks it; it is forwarded unchanged under the same
        // key.
        DeepLinkGroupBuy deepLinkGroupBuy = getIntent().getParcelableExtra(EXTRA_GROUP_BUY_INFO);
        mJoinGroupBuyFragment = new JoinGroupBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_GROUP_BUY_INFO, deepLinkGroupBuy);
        mJoinGroupBuyFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, mJoinGroupBuyFragment);
        // The commit is scheduled rather than run at once, so the load listener set later in
        // onCreate is already in place when the fragment starts.
        transaction.commitAllowingStateLoss();
    }

    private void initListener() {
        mIconFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mJoinGroupBuyFragment.shareGroupBuyInfo();
            }
        });
        mJoinGroupBuyFragment.setOnLoadDataListener(new JoinGroupBuyFragment.OnLoadDataListener() {

            @Override
            public void onLoadFinished() {
                mIconShare.setEnabled(true);
                mLoadingInfoView.hide();
            }

            @Override
            public void onLoadFailed() {
                mLoadingInfoView.setBackgroundColor(R.color.white);
                mLoadingInfoView.showError(true);
            }
        });
        mLoadingInfoView.setRefreshListener(new LoadingInfoView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Retry is delegated to the fragment, which reports the outcome back through the
                // same OnLoadDataListener.
                mJoinGroupBuyFragment.loadDataRefresh();
            }
        });
    }
}
