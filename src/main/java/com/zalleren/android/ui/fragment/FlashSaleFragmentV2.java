/*
 * Shows the flash sales of one category in a pull-to-refresh list. onCreate reads the "title"
 * argument and takes "cid" only when it is non-empty, and onViewCreated binds the views, sets the
 * host title and starts the first fetch. A FlashSalesNewRequest built with this fragment fetches
 * the sales, and onSuccess and onFailure act only on the TYPE_FLASHSALE_DETAIL_GET type. A success
 * merges today's arrivals ahead of the current sales into one list and switches between the list
 * and the empty layout, while a failure shows the loading view's error state, whose retry fetches
 * again.
 */
package com.zalleren.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.entity.deals.DealsGroupBuyModel;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.flashSales.newRequest.FlashSalesNewRequest;
import com.zalleren.android.ui.adapter.FlashSaleRecyclerAdapterV2;
import com.zalleren.android.ui.view.SwipeRefreshLayout;
import com.zalleren.android.ui.widget.LoadingInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash sale list of DealsActivity and DealsPageActivity: the sales of one category ("cid",
 * else the deals category) as FlashSaleRecyclerAdapterV2 rows, today's arrivals first, then the
 * current sales. The title comes from the "title" argument through the host's title bar listener.
 */
public class FlashSaleFragmentV2 extends DealsBaseFragment {

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public LoadingInfoView mLoadingView;
    public View mLayoutResultEmpty;
    public FlashSaleRecyclerAdapterV2 mAdapter;
    /**
     * Default category; an empty or missing "cid" argument leaves it in place.
     */
    public String mCategoryId = MatchInterfaceFactory.getMatchInterface().getDealsCid();
    public String mTitle;
    public DealsActivity.OnActionBarUiChangeListener mOnActionBarUiChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            if (!TextUtils.isEmpty(bundle.getString("cid"))) {
                mCategoryId = bundle.getString("cid");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_deals, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set only when setOnActionBarUiChangeListener ran before the view was
        // created; an empty title falls back to the Deals string.
        if (mOnActionBarUiChangeListener != null) {
            mOnActionBarUiChangeListener.setTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.Deals) : mTitle);
            mOnActionBarUiChangeListener.setTitleVisible(View.VISIBLE);
        }
        mLoadingView = view.findViewById(R.id.loading_view);
        mRecyclerView = view.findViewById(R.id.deals_recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.deals_refresh_layout);
        mLayoutResultEmpty = view.findViewById(R.id.layout_result_empty);
        mAdapter = new FlashSaleRecyclerAdapterV2(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Retry from the loading view's error state fetches again with the full-screen spinner.
        mLoadingView.setRefreshListener(new LoadingInfoView.RefreshListener() {
            @Override
            public void onRefresh() {
                requestFlashSales(true);
            }
        });
        requestFlashSales(true);
    }

    /**
     * isShowLoading is true for the first load and for retry, and false for pull-to-refresh, where
     * the swipe indicator already shows progress.
     */
    private void requestFlashSales(boolean isShowLoading) {
        if (isShowLoading) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
        }
        new FlashSalesNewRequest(this).get(mCategoryId);
    }

    /**
     * Runs after both success and failure, so the swipe indicator and the loading view are cleared
     * whichever way the request ends.
     */
    private void onRequestFinished() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.stopRefresh();
        }
        mLoadingView.hide();
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestFlashSales(false);
    }

    @Override
    public void onSuccess(RequestType requestType, Object response) {
        // Responses of other types return before onRequestFinished, so they leave the spinners as
        // they are.
        if (requestType != RequestType.TYPE_FLASHSALE_DETAIL_GET) {
            return;
        }
        onRequestFinished();
        // A null model, or a null list within it, adds nothing; for example 2 arrivals and 5
        // current sales give 7 rows with the 2 arrivals first.
        List<DealsDetailsItemModel> data = new ArrayList<>();
        DealsGroupBuyModel model = (DealsGroupBuyModel) response;
        if (model != null && model.flash_sales_new != null) {
            if (model.flash_sales_new.today_arrival != null) {
                data.addAll(model.flash_sales_new.today_arrival);
            }
            if (model.flash_sales_new.current_sales != null) {
                data.addAll(model.flash_sales_new.current_sales);
            }
        }
        mAdapter.addAllData(data);
        // INVISIBLE rather than GONE keeps the refresh layout's space while the empty layout is
        // shown.
        mLayoutResultEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setVisibility(data.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onFailure(RequestType requestType, Object response) {
        super.onFailure(requestType, response);
        if (requestType == RequestType.TYPE_FLASHSALE_DETAIL_GET) {
            onRequestFinished();
            // onRequestFinished has just hidden the loading view, so it is shown again to carry
            // the error state and its retry.
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.showError(true);
        }
    }

    @Override
    public void setOnActionBarUiChangeListener(DealsActivity.OnActionBarUiChangeListener listener) {
        mOnActionBarUiChangeListener = listener;
    }
}
