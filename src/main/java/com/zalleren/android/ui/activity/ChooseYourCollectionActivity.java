/*
 * Shows a paged list of items awaiting a review, with an optional header from which the user can
 * start a new post. onCreate works out the user group, builds the views, then calls
 * loadData(true), which sends a UserShippedNeedReviewRequest for one page; replies come back
 * through onSuccess or onFailure, keyed by RequestType. All of these share mNeedToReviewList (the
 * adapter's backing list), mCurPage, isLoadingMore and mIsFirstLoad. A first load or refresh
 * restarts at page 1 and replaces the list, while load-more asks for the next page and appends to
 * it.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.model.NeedToReviewItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.UserShippedNeedReviewRequest;
import com.zalleren.android.ui.adapter.NeedToReviewAdapter;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class ChooseYourCollectionActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener, IOSListView.IOSListViewListener {
    private View noResult;
    private RelativeLayout mHeader;
    private LoadingInfoView mLoadingInfoView;
    private IOSListView mListview;
    private View noMoreFooter;
    private NeedToReviewAdapter mAdapter;
    /**
     * Set by every loadData call and read in the callbacks: on a first load an empty result shows
     * the no-result view, while during paging it stops further loading.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Handed to the adapter once in initViews; onSuccess changes it in place and then calls
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private final ArrayList<NeedToReviewItem> mNeedToReviewList = new ArrayList<>();
    private TextView mTitle, alarttext;
    /**
     * Blocks overlapping page requests; onLoadMore sets it, and onSuccess, a non-item onFailure or
     * a first load clears it.
     */
    private boolean isLoadingMore = false;
    private int mCurPage = 1;
    /**
     * Computed in onCreate before initViews runs, because initViews uses it to decide whether to
     * add the header.
     */
    private boolean isNotNormalUser = true;
    private GlideImageLoader mImageLoader;

    /**
     * Called from initViews before setAdapter, and only after noResult has been looked up, because
     * it changes that view's top margin.
     */
    private void initHeader() {
        mHeader = (RelativeLayout) layoutInflater.inflate(R.layout.write_review_header, null);
        mListview.addHeaderView(mHeader);
        CircleImageView userHeader = mHeader.findViewById(R.id.user_header_img);
        String headerUrl = FileUtil.loadString(this, "pref_header_img_url");
        // A missing "pref_header_img_saved" flag counts as true, so the default icon is used
        // unless a URL is stored and the flag is explicitly false.
        if (TextUtils.isEmpty(headerUrl) || FileUtil.loadBoolean(this, "pref_header_img_saved", true))
            userHeader.setImageResource(R.drawable.user_center_head_ic);
        else {
            mImageLoader.loadImage(headerUrl, userHeader);
        }
        mHeader.findViewById(R.id.write_a_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new review goes out with pid "0" under the "user_review" extra; it is
                // started with startActivity, not for a result, so this launch never reaches
                // onActivityResult.
                UserReview review= new UserReview();
                review.pid="0";
                Intent intent=new Intent(ChooseYourCollectionActivity.this, WriteReviewActivityV2.class);
                intent.putExtra("user_review",review);
                ChooseYourCollectionActivity.this.startActivity(intent);
                ChooseYourCollectionActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


            }
        });

        // Moves the empty-result view down by the header height dimension so that it appears below
        // the header.
        if (noResult != null) {
            int header_space = (int) getResources().getDimension(R.dimen.dip_size_189px);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) noResult.getLayoutParams();
            lp.topMargin = header_space;
            noResult.setLayoutParams(lp);
        }
    }

    private void initViews() {
        noResult = findViewById(R.id.no_result);
        alarttext = (TextView) findViewById(R.id.alarttext);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.refine_loading);
        mLoadingInfoView.setRefreshListener(this);
        mLoadingInfoView.showLoading();
        mListview = (IOSListView) findViewById(R.id.listView1);
        mListview.setIOSListViewListener(this);
        mListview.setPullRefreshEnable(false);
        // Pull-to-refresh is turned off and only load-more is on; refreshing comes through
        // onRefresh instead.
        mListview.setPullLoadEnable(true);
        noMoreFooter = new WaterfallNoMoreFooterView(this);
        mAdapter = new NeedToReviewAdapter(this, mNeedToReviewList);
        // The header is added for group 1 or 2 users, or when the stored "can_post" flag is true.
        if (isNotNormalUser || FileUtil.loadBoolean("can_post", false))
            initHeader();
        mListview.setAdapter(mAdapter);

        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
        findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(this.finishPushRightListener);
    }


    /**
     * On a first load it hides the list and the empty view, removes any no-more footer and shows
     * the spinner, then asks for page 1; otherwise it asks for mCurPage, which onLoadMore has
     * already advanced.
     */
    private void loadData(boolean isFirstLoad) {
        mIsFirstLoad = isFirstLoad;
        if (mIsFirstLoad) {
            noResult.setVisibility(View.GONE);
            mListview.setVisibility(View.GONE);
            if (mListview != null && noMoreFooter != null) {
                mListview.removeFooterView(noMoreFooter);
            }
            mLoadingInfoView.setVisibility(View.VISIBLE);
            mLoadingInfoView.showLoading();
        }
        UserShippedNeedReviewRequest request = new UserShippedNeedReviewRequest(this);
        if (!mIsFirstLoad) {
            request.get(mCurPage);
        } else {
            // Resets the paging state. For example, after two load-mores mCurPage is 3, and a
            // refresh asks for page 1 again.
            mCurPage = 1;
            isLoadingMore = false;
            request.get(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a child activity reloads the whole list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_your_collection_layout);
        mTitle = (TextView) findViewById(com.facebook.R.id.title);
        mTitle.setText(R.string.writeareview);
        int group_id = FileUtil.loadInt(this, "pref_user_group_id");
        isNotNormalUser = group_id == 1 || group_id == 2;
        mImageLoader = new GlideImageLoader(this, R.drawable.user_center_head_ic);
        initViews();
        loadData(true);
    }

    @Override
    public void onRefresh() {
        mCurPage = 1;
        mListview.stopLoadMore();
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        if (isLoadingMore) return;
        isLoadingMore = true;
        mCurPage += 1;
        mListview.stopRefresh();
        loadData(false);
    }

    @Override
    public void onSuccess(RequestType t, Object result) {
        super.onSuccess(t, result);
        switch (t) {
            case TYPE_REVIEW_USER_SHIPPED_REVIEW:
                mLoadingInfoView.hide();
                // A null reply only releases the paging guard; the list and the list indicators
                // stay as they were.
                if (result == null) {
                    isLoadingMore = false;
                    return;
                }
                // isLoadingMore is false for first loads and refreshes, so their reply replaces
                // the list, while a load-more reply is appended to it.
                if (!isLoadingMore) {
                    mNeedToReviewList.clear();
                }
                isLoadingMore = false;
                // The reply is expected to be a list of NeedToReviewItem; the cast is unchecked.
                mNeedToReviewList.addAll((ArrayList) result);
                ArrayList<String> uids = new ArrayList<>();
                // The combined list is still empty: during paging, further loads are turned off;
                // on a first load, the no-result view is shown over the list.
                if (mNeedToReviewList.size() == 0) {
                    if (!mIsFirstLoad) {
                        mListview.stopLoadMore();
                        mListview.stopRefresh();
                        mListview.setPullLoadEnable(false);
                    } else {
                        mLoadingInfoView.hide();
                        mListview.setVisibility(View.VISIBLE);
                        noResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mNeedToReviewList == null || mNeedToReviewList.size() == 0) {
                        mLoadingInfoView.hide();
                        mListview.setVisibility(View.VISIBLE);
                        if (mIsFirstLoad) {
                            noResult.setVisibility(View.VISIBLE);
                        } else {
                            noResult.setVisibility(View.GONE);
                            mListview.setNoMoreData();
                            mListview.addFooterView(noMoreFooter);
                        }
                    } else {
                        // Items exist: show the list, refresh the adapter and end both pull
                        // indicators.
                        noResult.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                        mListview.stopLoadMore();
                        mListview.stopRefresh();
                    }
                }
                break;
            case TYPE_ITEM_VIEW_GET:
                mLoadingInfoView.hide();
                ArrayList<ProductInfo> items = (ArrayList<ProductInfo>) result;
                if (null != items) {
                    // Attaches product details by matching each entry's productId to an item_id.
                    // Every matching entry gets the same ProductInfo, and entries with no match
                    // keep their old value.
                    for (int i = 0; i < items.size(); ++i) {
                        for (int j = 0; j < mNeedToReviewList.size(); ++j) {
                            if (mNeedToReviewList.get(j).productId.equals(items.get(i).item_id)) {
                                mNeedToReviewList.get(j).productInfo = items.get(i);
                            }
                        }
                    }
                }
                if ((mNeedToReviewList == null || mNeedToReviewList.size() == 0) && mIsFirstLoad) {
                    mLoadingInfoView.hide();
                    mListview.setVisibility(View.VISIBLE);
                    noResult.setVisibility(View.VISIBLE);
                } else {
                    noResult.setVisibility(View.GONE);
                    mListview.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    mListview.stopLoadMore();
                    mListview.stopRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object errorResponse) {
        switch (requestType) {
            // A product-detail failure shows the error view only when nothing is listed, and it
            // leaves isLoadingMore unchanged.
            case TYPE_ITEM_VIEW_GET:
                mListview.stopLoadMore();
                mLoadingInfoView.hide();
                if (mNeedToReviewList.size() == 0) {
                    mLoadingInfoView.showError(true);
                }
                break;
            default:
                // Any other failure releases the paging guard so the next load-more can run, and
                // shows the error on a first load or when the list is empty.
                isLoadingMore = false;
                mListview.stopLoadMore();
                mLoadingInfoView.hide();
                if (mIsFirstLoad || mNeedToReviewList.size() == 0) {
                    mLoadingInfoView.showError(true);
                }
                break;
        }
    }
}
