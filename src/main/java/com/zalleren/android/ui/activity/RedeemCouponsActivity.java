/*
 * Shows the campaigns that trade points for coupons and lets the user redeem one. onCreate shows
 * the loading view and requests the campaign list, while onResume requests the user's points, so
 * the two replies can arrive in either order. mUserPoints holds the points until the adapter
 * exists, and later point replies update the adapter directly. A redeem tap sends the campaign
 * code taken from the tapped view's tag. A successful redemption shows a toast and fetches the
 * points again.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.CouponPointsInfoModel;
import com.zalleren.android.model.UserPoints;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.points.PointCouponCampainsRequest;
import com.zalleren.android.request.points.PointToCouponRequest;
import com.zalleren.android.request.points.UserPointsRequest;
import com.zalleren.android.ui.adapter.RedeemCouponsAdapter;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.view.MyIOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;

// 兑换优惠券页面

public class RedeemCouponsActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener {
    private ImageView mBackBtn;
    private MyIOSListView mListView;
    private RedeemCouponsAdapter mAdapter;
    private CouponPointsInfoModel mCouponInfo;

    // loading页面
    private LoadingInfoView mLoadingInfoView;
    private View mBottomView;

    /**
     * -1 means no points reply has arrived yet; the adapter receives the value only when it is 0
     * or more.
     */
    private int mUserPoints = -1;

    private void getUserPoints() {
        new UserPointsRequest(this).get();
    }

    private void loadCouponsInfo() {
        new PointCouponCampainsRequest(this).get();
    }

    /**
     * The tapped view's tag must hold the row's Integer position, and positions outside the list
     * are ignored. Each tap flips isShowAllInfo for that row, sets hasThreeLine, and redraws the
     * list.
     */
    private final View.OnClickListener mShowAllOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (mCouponInfo != null && mCouponInfo.couponPointDtos.size() > 0) {
                int size = mCouponInfo.couponPointDtos.size();
                if (position > -1 && position < size) {
                    mCouponInfo.couponPointDtos.get(position).isShowAllInfo = !mCouponInfo.couponPointDtos
                            .get(position).isShowAllInfo;
                    mCouponInfo.couponPointDtos.get(position).hasThreeLine = true;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * The tag must hold the campaign code string, and an empty or missing code does nothing.
     * Otherwise a progress bar shows until the redeem reply arrives.
     */
    private final View.OnClickListener mRedeemNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String campaignCode = (String) v.getTag();
            if (!TextUtils.isEmpty(campaignCode)) {
                new PointToCouponRequest(RedeemCouponsActivity.this).get(campaignCode);
                showProgressBar();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redeem_coupons);
        TextView title = (TextView) findViewById(R.id.title);
        findViewById(R.id.buycar).setVisibility(View.GONE);
        title.setText(getString(R.string.redeem_coupons));
        mBackBtn = (ImageView) findViewById(R.id.back);
        mBackBtn.setOnClickListener(finishPushRightListener);
        mListView = (MyIOSListView) findViewById(R.id.coupon_list);
        mListView.setHeaderVisibility(false);
        mBottomView = (View) findViewById(R.id.bottom_view);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.review_loading);
        mLoadingInfoView.setRefreshListener(this);
        mLoadingInfoView.showLoading();

        loadCouponsInfo();
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        hideProgressBar();
        // The coupon list and points-records types hide the loading view; other failures leave it up.
        switch (type) {
            case TYPE_POINT_COUPONCAMPAINS_GET:
            case TYPE_POINTS_USERPOINTSRECORDS_GET:
                mLoadingInfoView.hide();
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the points are fetched
        // again whenever the screen returns.
        getUserPoints();
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_POINT_COUPONCAMPAINS_GET:
                mCouponInfo = (CouponPointsInfoModel) data;
                // Load-more is stopped and disabled; the campaign list comes from a single request
                // that takes no paging arguments.
                mListView.stopLoadMore();
                mListView.setPullLoadEnable(false);
                mLoadingInfoView.hide();
                if (mCouponInfo != null && mCouponInfo.couponPointDtos != null) {
                    // The adapter is created once, on the first campaign reply that has a list. It
                    // gets the cached points if they arrived first; otherwise the
                    // TYPE_POINTS_USERPOINTS_GET reply sets them later.
                    if (mAdapter == null) {
                        mAdapter = new RedeemCouponsAdapter(this, mCouponInfo.couponPointDtos,
                                mRedeemNowClickListener, mShowAllOnClickListener);
                        if (mUserPoints >= 0) {
                            mAdapter.setCurrentPoint(mUserPoints);
                        }
                        mListView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // bottom view
                    View footerView = new WaterfallNoMoreFooterView(activity);
                    footerView.setClickable(false);
                    footerView.setEnabled(false);
                    mListView.removeLoadMoreView(footerView);
                }
                break;
            case TYPE_POINTS_USERPOINTS_GET:
                // Payloads that are not UserPoints are ignored, which leaves any cached value
                // unchanged.
                if (data instanceof UserPoints) {
                    int tmp = ((UserPoints) data).amount;
                    mUserPoints = tmp;
                    if (mAdapter != null) {
                        mAdapter.setCurrentPoint(tmp);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case TYPE_POINT_USE_COUPON_GET:
                hideProgressBar();
                LitbToast.makeText(this, activity.getString(R.string.redeemed_successfully), 1)
                        .show();
                // After a successful redemption the points are requested again, and that reply
                // updates the adapter's current points.
                getUserPoints();
                break;
        }
    }
}
