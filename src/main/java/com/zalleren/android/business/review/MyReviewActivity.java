/*
 * Shows the reviews returned by UserReviewsGetRequest one page at a time, then fills each review
 * with product text, image and price from a second request. onCreate asks for page 1. Each review
 * response replaces or extends mDataList, depending on mIsLoadMore, and then sends a
 * RecentlyViewGetRequest for the item ids on that page. That response copies product fields into
 * the matching reviews and drops any review left without product text. mPageNo and mIsLoadMore are
 * shared by the request, load-more, refresh and failure paths, so loadUserReview sets mIsLoadMore
 * before every request.
 */
package com.zalleren.android.business.review;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.boughttogether.RecentlyViewGetRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.MyReviewsAdapter;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;

import java.util.ArrayList;

public class MyReviewActivity extends SwipeBackBaseActivity implements
        LoadingInfoView.RefreshListener, IOSListView.IOSListViewListener,
        View.OnClickListener {

    /**
     * Page to request next, counting from 1. onLoadMore advances it, onRefresh resets it, and a
     * failed load-more steps it back.
     */
    private int mPageNo = 1;
    /**
     * Backing list handed to the adapter in onCreate; it is changed in place and never reassigned,
     * so the adapter always sees the same instance.
     */
    private final ArrayList<UserReview> mDataList = new ArrayList<>();

    /**
     * Comma-separated names of the product attributes sent with the product request built in
     * onSuccess.
     */
    private final String FIELDS = "item_id,"
            + "currency,"
            + "display_text,"
            + "sale_price,"
            + "item_icons,"
            + "item_name,"
            + "imageUrlDto,"
            + "is_cash_on_delivery";

    /**
     * Request code checked in onActivityResult; an OK result with this code reloads the list from
     * page 1.
     */
    public static final int REQUEST_FOR_EDIT_REVIEW = 60001;

    private IOSListView mListView;
    private MyReviewsAdapter mMyReviewsAdapter;
    private LoadingInfoView mLoadingInfoView;
    /**
     * True while the pending review request is for a page after the first. onSuccess uses it to
     * choose between appending and replacing, and onFailure uses it to decide whether to decrement
     * mPageNo.
     */
    private boolean mIsLoadMore;
    private RelativeLayout mNoReviewsLayout;

    private void loadUserReview(int page) {

        // Any page other than 1 counts as load-more: page 3 sets the flag to true, page 1 sets it
        // to false.
        mIsLoadMore = page != 1;
        UserReviewsGetRequest request = new UserReviewsGetRequest(this);
        request.get(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FOR_EDIT_REVIEW) {
                onRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_review_layout);

        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(R.string.My_Reviews);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);

        mListView = (IOSListView) findViewById(R.id.my_review_list);
        mListView.setIOSListViewListener(this);
        // Pull-to-refresh stays off and only load-more is offered; a reload comes from the loading
        // view's refresh callback or from an edit result.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mMyReviewsAdapter = new MyReviewsAdapter(this, mDataList, mActionOnClickListener);
        mListView.setAdapter(mMyReviewsAdapter);

        mNoReviewsLayout = (RelativeLayout) findViewById(R.id.noReviews);

        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.my_review_loading);
        mLoadingInfoView.setRefreshListener(this);
        // The loading indicator stays up until a response or failure hides it.
        mLoadingInfoView.showLoading();

        IntentFilter filter = new IntentFilter();
        BoxApplication.getLocalBroadcastManager().registerReceiver(mRefreshReceiver, filter);
        loadUserReview(mPageNo);
    }

    @Override
    public void onDestroy() {
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mRefreshReceiver);
        mRefreshReceiver = null;
        super.onDestroy();
    }

    @Override
    public void onFailure(RequestType requestType, Object obj) {
        switch (requestType) {
            case TYPE_REVIEW_USER_REVIEWS:
                if (mIsLoadMore) mPageNo--;
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                // The error view appears only when nothing is listed yet; with rows on screen, a
                // failed page only stops the footer animation.
                if (mDataList.size() == 0) {
                    mLoadingInfoView.showError(true);
                }
                break;
            // A failed product request leaves the reviews without product text, and they are not
            // removed on this path.
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                mListView.stopLoadMore();
                mLoadingInfoView.hide();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request; a failed load-more steps it back, so the
        // next attempt asks for the same page.
        mPageNo++;
        mListView.stopRefresh();
        loadUserReview(mPageNo);
    }

    @Override
    public void onRefresh() {
        // Resets paging and turns load-more back on, since onSuccess may have turned it off after
        // a short page.
        mPageNo = 1;
        mListView.setSelection(0);
        mListView.setPullLoadEnable(true);
        mListView.stopLoadMore();
        loadUserReview(mPageNo);
    }

    @Override
    public void onSuccess(RequestType requestType, Object obj) {
        switch (requestType) {
            case TYPE_REVIEW_USER_REVIEWS:
                ArrayList<UserReview> list = (ArrayList<UserReview>) obj;
                // A first-page response replaces the list, and later pages are appended to it.
                if (!mIsLoadMore) {
                    mDataList.clear();
                }
                mDataList.addAll(list);
                // An empty list after merging means there are no reviews at all, so the list is
                // hidden in favour of the no-reviews layout.
                if (mDataList == null || mDataList.size() == 0) {
                    mLoadingInfoView.hide();
                    mListView.setVisibility(View.GONE);
                    mNoReviewsLayout.setVisibility(View.VISIBLE);
                }

                if (list != null && list.size() > 0) {
                    final RecentlyViewGetRequest request = new RecentlyViewGetRequest(this);
                    // Builds a JSON array with one object per review holding its pid, appended
                    // without quotes; pids 12 and 34 give [{"item_id":12},{"item_id":34}].
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    UserReview review = list.get(0);
                    builder.append("{\"item_id\":");
                    builder.append(review.pid);
                    builder.append("}");
                    for (int i = 1; i < list.size(); i++) {
                        review = list.get(i);
                        builder.append(",");
                        builder.append("{\"item_id\":");
                        builder.append(review.pid);
                        builder.append("}");
                    }
                    builder.append("]");

                    request.get(builder.toString(), FIELDS);
                }
                // A page of fewer than 10 reviews is treated as the last one, so load-more is
                // turned off until onRefresh turns it back on.
                if (list.size() < 10) {
                    mListView.setPullLoadEnable(false);
                }
                break;
            case TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET:
                mLoadingInfoView.hide();
                NarrowSearchResult result = (NarrowSearchResult) obj;
                if (result != null) {
                    ArrayList<ProductInfo> sourceList = result.productItems;
                    if (sourceList != null) {
                        // Nested scan that matches each product's item_id against every review's
                        // pid. Each match gets the product's display text, small image and a price
                        // built by CountryExtKt.textSymbolLeftPrice from sale price and currency.
                        for (int i = 0; i < sourceList.size(); i++) {
                            for (int j = 0; j < mDataList.size(); j++) {
                                if (mDataList.get(j).pid.equals(sourceList.get(i).item_id)) {
                                    mDataList.get(j).productDetail = sourceList.get(i).display_text;
                                    mDataList.get(j).productImgUrl = sourceList.get(i).small_image_url;
                                    mDataList.get(j).productPrice = CountryExtKt.textSymbolLeftPrice(sourceList.get(i).sale_price,
                                        sourceList.get(i).currency);
                                }
                            }
                        }
                        // drop reviews whose product details could not be loaded
                        for (int idx = 0; idx < mDataList.size(); ) {
                            // The index advances only when nothing is removed, because a removal
                            // shifts the next review into idx. The pass covers all of mDataList,
                            // including rows from earlier pages.
                            if (TextUtils.isEmpty(mDataList.get(idx).productDetail)) {
                                mDataList.remove(idx);
                            } else {
                                idx++;
                            }
                        }
                    }
                }
                break;
        }

        // Runs for both request types, so either response shows the rows and ends the list's pull
        // animations.
        mMyReviewsAdapter.notifyDataSetChanged();
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

        }
    };

    private final View.OnClickListener mActionOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }
    };
}
