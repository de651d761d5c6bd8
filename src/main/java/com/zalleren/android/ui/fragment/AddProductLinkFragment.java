/*
 * Search page for picking a product to link. searchKeyWords resets paging and starts a query.
 * loadListData requests pages of 20 through ItemQueryRequest. handleSuccess updates the total and
 * loaded counts and passes each page to addDataList. addDataList feeds the adapter, adds a spinner
 * footer while more results remain, and keeps fetching the next page while the adapter holds 15
 * entries or fewer. page, mTotalCount, mCurrentCount and canLoadMore are shared by these steps.
 * Tapping an item passes its ProductInfo to the host AddProductLinkActivity.
 */
package com.zalleren.android.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalleren.android.R;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.ui.activity.AddProductLinkActivity;
import com.zalleren.android.ui.adapter.ProductSimpleAdapter;
import com.zalleren.android.ui.view.SpacesItemDecoration;
import com.zalleren.android.ui.widget.waterfall.ExScrollListener;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

/**
 * 关联商品-搜索页面
 */
public class AddProductLinkFragment extends BaseWaterFallABFragment<ProductInfo> {
    /**
     * True while mTotalCount - mCurrentCount > 0. The scroll listener reads it through
     * isCanLoadMore.
     */
    private boolean canLoadMore;
    private ProductSimpleAdapter mAdapter;
    /**
     * MAX_VALUE marks the total as not yet known. The first successful page replaces it with the
     * server's total.
     */
    private int mTotalCount = Integer.MAX_VALUE;//总条数
    private int mCurrentCount = 0;//当前已经加载了多少条

    private String mQuery = "";

    /**
     * Holds only the page being added. addDataList fills it and clears it before returning.
     */
    private final ArrayList<ProductInfo> mDatas = new ArrayList<>();

    private final ProductSimpleAdapter.OnRecyclerItemClickListener mOnItemClickListener = new ProductSimpleAdapter.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(View view) {
            // Each item view carries its ProductInfo as its tag, and a view without one is
            // ignored. The cast below requires the host activity to be AddProductLinkActivity.
            final ProductInfo productInfo = (ProductInfo) view.getTag();
            if (productInfo != null) {
                ((AddProductLinkActivity) getActivity()).setProduct(productInfo);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTotalCount = Integer.MAX_VALUE;
        canLoadMore = true;
        pageSize = 20;
        mCurrentCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Resets the counts to their starting state for the new query. isFirst true makes loadListData
     * restart at page 1.
     */
    public void searchKeyWords(String query) {
       mQuery = query;
       mTotalCount = Integer.MAX_VALUE;
       mCurrentCount = 0;
       canLoadMore = true;
       loadListData(true);
    }

    @Override
    public void hideLoadingState() {
        // Also turns off refreshLayout, so pull-to-refresh stays disabled once loading ends.
        loadingInfoView.hide();
        loadingInfoView.setVisibility(View.GONE);
        noResultView.setVisibility(View.GONE);
        refreshLayout.setEnabled(false);
    }


    @Override
    public void handleFailure(RequestType requestType, Object date) {
        switch (requestType) {
            case TYPE_ITEMS_GET:
                showLoadError();
                if (loadingBackground.getVisibility() == View.VISIBLE) {
                    loadingBackground.setVisibility(View.GONE);
                }
                // instanceof already rules out null.
                if (date != null && date instanceof String) {
                    ToastUtil.showMessage(activity, (String) date,
                            Toast.LENGTH_LONG);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleSuccess(RequestType requestType, Object data) {
        if (loadingBackground.getVisibility() == View.VISIBLE) {
            loadingBackground.setVisibility(View.GONE);
        }
        switch (requestType) {
            case TYPE_ITEMS_GET:
                // The response for TYPE_ITEMS_GET is cast to NarrowSearchResult.
                final NarrowSearchResult searchResult = (NarrowSearchResult) data;
                final ArrayList<ProductInfo> productInfos = searchResult.productItems;
                // An empty first page shows the no-result view and adds nothing.
                if (page == 1) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // 需要判断itemCount为0的情况
                    if (productInfos == null || productInfos.size() == 0) {
                        showNoResult();
                        return;
                    }
                }
                // The first page parses total from its string, and a non-numeric total throws
                // NumberFormatException. Later pages subtract removeCount instead; for example, a
                // total of "50" followed by a removeCount of 2 gives 48.
                if (mTotalCount == Integer.MAX_VALUE) {
                    mTotalCount = Integer.parseInt(searchResult.total);
                } else {
                    mTotalCount = mTotalCount
                            - searchResult.removeCount;
                }

                // Stops without adding this page when the total equals the list's item count or
                // nothing remains. For example, a total of 40 with 40 already loaded shows no
                // result.
                if (mTotalCount == items.size()
                        || mTotalCount <= mCurrentCount) {
                    showNoResult();
                    return;
                }
                // The page is counted before it is handed to the adapter, so canLoadMore in
                // addDataList already includes it.
                mCurrentCount += productInfos.size();
                addDataList(productInfos);

                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mAdapter = new ProductSimpleAdapter(activity);
        mAdapter.addDatas(mDatas);

        mAdapter.setOnRecyclerItemClickListener(mOnItemClickListener);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();//item刷新动画
        itemAnimator.setChangeDuration(0);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(mAdapter);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, 0, 0, 0);
        spacesItemDecoration.setCommunityMode(true);
        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.addOnScrollListener(new ExScrollListener(layoutManager) {
            private int mScrolledDistance = 0;
            private static final int HIDE_THRESHOLD = 20;
            private boolean mControlsVisible = true;

            @Override
            public void onLoadMore() {
                // Restarts the footer spinner and then requests the next page, both only while
                // canLoadMore holds. loadListData(false) increments page.
                if (isCanLoadMore(AddProductLinkFragment.this)) {
                    if (getProductAdapter(AddProductLinkFragment.this).getFooterView() != null) {
                        ImageView progressbar = (ImageView) getProductAdapter(AddProductLinkFragment.this).getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                        if (progressbar != null) {
                            progressbar.clearAnimation();
                            progressbar.setImageResource(R.drawable.loading_frame2);
                            AnimationDrawable drawable = (AnimationDrawable) progressbar.getDrawable();
                            drawable.start();
                        }
                    }
                }
                if (isCanLoadMore(AddProductLinkFragment.this)) {
                    AddProductLinkFragment.this.loadListData(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onShowBackToTop(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    private void addDataList(ArrayList<ProductInfo> productInfos) {
        mDatas.addAll(productInfos);
        // The first call builds the adapter in initRecyclerView, which adds mDatas itself. Later
        // calls clear old data on page 1, or remove the spinner footer on later pages, and then
        // append.
        if (mAdapter == null) { // page第一次加载 新建adapter 二次加载 在adapter中移除placeholder
            initRecyclerView();
        } else {
            if (page == 1) { // 第一页 清空旧数据
                mAdapter.clearDatas();
            } else { // 非第一页 移除footer
                if (mAdapter.getFooterView() != null) {
                    ImageView loadingImageView = (ImageView) mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                    if (loadingImageView != null) {
                        loadingImageView.setAnimation(null);
                    }
                    mAdapter.removeFooter();
                }
            }
            // mDatas holds only this page, so only the new items are appended.
            mAdapter.addDatas(mDatas);
        }
        // update loadMore flag
        canLoadMore = mTotalCount - mCurrentCount > 0;
        // 第一页加载到15条就不再加载了
        if (mAdapter.getCounts() > 15) {
            hideLoadingState();
            // 有商品
            if (mDatas.size() > 0) {
                // 判断是否可以保持加载
                if (canLoadMore) {
                    RecyclerView parentView = recyclerView;
                    View footerView = LayoutInflater.from(getActivity()).inflate(
                            R.layout.ios_listview_footer, parentView, false);
                    //finish view
                    View footerContentView = footerView
                            .findViewById(R.id.ios_listview_footer_content);
                    //loading view
                    footerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ImageView progressBar = (ImageView) footerView
                            .findViewById(R.id.ios_listview_footer_progressbar);
                    footerContentView.setVisibility(View.VISIBLE);
                    progressBar.clearAnimation();
                    progressBar.setImageResource(R.drawable.loading_frame2);
                    AnimationDrawable anim = (AnimationDrawable) progressBar.getDrawable();
                    anim.start();
                    // The footer's frame animation runs until the next page arrives, and
                    // addDataList removes the footer then.
                    mAdapter.setFooterView(footerView);
                }
            } else { // 本次没有返回商品
                canLoadMore = false;
                hideLoadingState();
            }
        } else { // 产品数量不足15个
            if (canLoadMore) { // 仍然可以加载
                loadListData(false);
            } else { // 不可再加载
                hideLoadingState();
            }
        }

        // Cleared so the next page's addAll holds only that page's items.
        mDatas.clear();
    }

    /**
     * Static accessors the anonymous scroll listener uses to reach the fragment's state.
     */
    public static ProductSimpleAdapter getProductAdapter(AddProductLinkFragment fragment) {
        return fragment.mAdapter;
    }

    public static boolean isCanLoadMore(AddProductLinkFragment fragment) {
        return fragment.canLoadMore;
    }

    @Override
    public void initListView(View view) {
        recyclerView = view.findViewById(R.id.home_waterfall_recyclerview);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // A one-column staggered grid, so the results form a single vertical list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadListData(boolean isFirst) {
        // With no query yet, only the loading background is shown and no request is sent.
        if (TextUtils.isEmpty(mQuery)) {
            loadingBackground.setVisibility(View.VISIBLE);
            return;
        }

        if (isFirst) {
            page = 1;
            // The full loading background covers only a hidden list, which happens before the
            // first results.
            if (recyclerView.getVisibility() == View.GONE) {
                loadingBackground.setVisibility(View.VISIBLE);
            }
            if (!isRefreshing) { // 非滑动刷新
                showLoadingView(); // 显示加载中
            }
        } else { // 不是第一页 page+1
            page++;
        }
        loadListData();
    }

    @Override
    public void loadListData() {
        // Marks the list request as TYPE_ITEMS_GET, the type handleSuccess and handleFailure act
        // on. This is set even when the query is empty.
        setListRequestType(RequestType.TYPE_ITEMS_GET);
        if (TextUtils.isEmpty(mQuery)) {
            return;
        }
        ItemQueryRequest itemQueryRequest = new ItemQueryRequest(this);
        // Sends mQuery with the current page and pageSize, the base class's fieldNames, and fixed
        // values for the other parameters.
        itemQueryRequest.query(mQuery, "", page, pageSize, "", "", "2d", fieldNames, "", true);

    }
}
