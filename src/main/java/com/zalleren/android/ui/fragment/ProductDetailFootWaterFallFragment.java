/*
 * Shows a waterfall list of recommended products under a product detail page: hot items for a
 * category and product, or order-based suggestions keyed by a string, chosen by mPageType, with
 * PAGE_TYPE_EMPTY loading nothing. loadListData picks the request by page type, and its results
 * come back through onRequestSucceeded or onRequestFinished, where a non-empty page shows the
 * header and goes through addDataList. For a logged-in user each page is parked in
 * mFavoriteSearchDataList while a favorites lookup runs, and is appended when that lookup answers
 * or finishes; for a guest, favorite flags come from LocalFavorites at once. onResume reconciles
 * favorite flags and counts with LocalFavorites, and a click opens the product detail screen and
 * records a tracking event.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OrderRecommendRequest;
import com.zalleren.android.request.ProductHotRecommenRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 产品详细页 那些可能感兴趣的和热门推荐
 */
public class ProductDetailFootWaterFallFragment extends BaseWaterFallFragment<ProductInfo> {
    /**
     * Defaults to hot items; setPageType may be called before or after onCreate, because both
     * apply the same title and header rules for each type.
     */
    public int mPageType = PAGE_TYPE_WHATSHOT;// 页面类型
    public static final int PAGE_TYPE_EMPTY = 0;
    public static final int PAGE_TYPE_WHATSHOT = 1;// 热门推荐
    public static final int PAGE_TYPE_ORDER_YMAL = 2;// 那些可能感兴趣的
    /**
     * Null until onCreate inflates it, which is why setPageType checks it before use; it stays
     * GONE until a request returns products.
     */
    public View mHeader;// 列表item 标题布局
    public TextView mTvTitle;// 标题
    public String mFromCategoryId = null;
    public ProductInfo mProductInfo;
    public OnHeadersVisibilityChangedListener mOnHeadersVisibilityChangedListener;
    /**
     * Holds products between sending a FavoritesSearchRequest and its callback, and is cleared
     * after every append from either callback.
     */
    public ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<ProductInfo>();

    public void setOnHeadersVisibilityChangedListener(OnHeadersVisibilityChangedListener listener) {
        mOnHeadersVisibilityChangedListener = listener;
    }

    /**
     * Only read for PAGE_TYPE_ORDER_YMAL, where it must be a String to be passed to
     * OrderRecommendRequest; any other value makes loadListData send nothing.
     */
    public Object mRequiredData;
    public String mTrackPage = "";
    public String mTrackSection = "";

    public void setRequiredData(Object obj) {
        mRequiredData = obj;
    }

    /**
     * 设置页面类型
     */
    public void setPageType(int pageType) {
        // Only the title text, or the header visibility for the empty type, changes here; no
        // request is started.
        mPageType = pageType;
        switch (mPageType) {
            case PAGE_TYPE_WHATSHOT:
                // 是否需要显示loading布局
                canShowLoading(false);
                if (mTvTitle != null) {
                    mTvTitle.setText(R.string.WhatsHot);
                }
                break;
            case PAGE_TYPE_ORDER_YMAL:
                canShowLoading(false);
                if (mTvTitle != null) {
                    mTvTitle.setText(R.string.Youmightalsolike);
                }
                break;
            case PAGE_TYPE_EMPTY:
                canShowLoading(false);
                if (mHeader != null) {
                    mHeader.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and added as a list header at the end; it starts hidden so a
        // title never shows above an empty list.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_header_product_waterfall_common, null);
        mHeader = v.findViewById(R.id.ll_header_product_waterfall_common);
        mHeader.setVisibility(View.GONE);
        mTvTitle = (TextView) mHeader.findViewById(R.id.tv_header_product_waterfall_common_title);
        // 设置不同条件下的标题
        switch (mPageType) {
            case PAGE_TYPE_WHATSHOT:
                canShowLoading(false);
                mTvTitle.setText(R.string.WhatsHot);
                break;
            case PAGE_TYPE_ORDER_YMAL:
                canShowLoading(false);
                mTvTitle.setText(R.string.Youmightalsolike);
                break;
            case PAGE_TYPE_EMPTY:
                canShowLoading(false);
                mHeader.setVisibility(View.GONE);
                break;
        }
        addListHeaderView(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新收藏列表数据
        refreshFavoriteList();
        // PAGE_TYPE_ORDER_YMAL gets no color here; it turns white only when its first page of
        // products arrives in onRequestSucceeded.
        switch (mPageType) {
            case PAGE_TYPE_WHATSHOT:
                setBackgroundColorResource(R.color.white);
                break;
            case PAGE_TYPE_EMPTY:
                setBackgroundColorResource(R.color.transparent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // With the parked list emptied, a favorites callback arriving after destroy appends
        // nothing.
        mFavoriteSearchDataList.clear();
        mOnHeadersVisibilityChangedListener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 不需要预加载
        setIsEnableImgPreLoad(false);
        initListView();
        // 滑动到一定高度之后显示回顶部按钮
        mDisplayScrollToTopBtnCont = 12;
    }

    @Override
    public void loadListData() {
        // PAGE_TYPE_EMPTY and any unknown type fall through without a request.
        switch (mPageType) {
            case PAGE_TYPE_WHATSHOT:// 那些热门推荐
                loadHotItems();
                break;
            case PAGE_TYPE_ORDER_YMAL:// 那些可能感兴趣的
                if (mRequiredData != null && mRequiredData instanceof String) {
                    new OrderRecommendRequest(this).get((String) mRequiredData, mPage, mPageSize);
                }
                break;
        }
    }

    @Override
    public void loadCache() {

    }

    /**
     * 初始化列表适配器
     */
    @Override
    public void initAdapter() {
        // The adapter is given mProductList itself, so changes to that list show after
        // notifyDataSetChanged.
        mAdapter = new WaterfallProductListAdapter(mContext, mProductList);
        // Both branches assign the same values, so every page type tracks as page "Product" with
        // section "Product_What's Hot", the same joined form onItemClick builds.
        switch (mPageType) {
            case PAGE_TYPE_WHATSHOT:
                mTrackPage = "Product";
                mTrackSection = "What's Hot";
                break;
            default:
                mTrackPage = "Product";
                mTrackSection = "What's Hot";
        }
        ((WaterfallProductListAdapter) mAdapter).setTrackPage(mTrackPage);
        ((WaterfallProductListAdapter) mAdapter).setTrackSection(mTrackPage + "_" + mTrackSection);
    }

    /**
     * 取消下拉刷新功能
     */
    @Override
    public void onPullRefreshDisabled(WaterfallPullRefreshListView refreshView) {
        setListPullRefreshEnable(false);
    }

    /**
     * 请求失败的回调
     */
    @Override
    public void onRequestFinished(RequestType requestType, Object result) {
        // For the three list requests this ends paging: mNoMoreData stops further pages, page 1
        // loses its header, and later pages call onLoadMoreEnded.
        switch (requestType) {
            case TYPE_ITEMS_GET:
            case TYPE_CATEGOTY_TOP_RECOMMAND_GET:
            case TYPE_ORDER_RECOMMEND_GET:
                hideLoading();
                mIsLoading = false;
                //未请求成功，且当前只有一页，隐藏列表的标题
                if (mPage == 1 && mHeader != null)
                    mHeader.setVisibility(View.GONE);
                mListView.hideLoadingMore();
                //无更多
                mNoMoreData = true;
                if (mPage > 1) {
                    onLoadMoreEnded();
                }
                break;
            // The parked products are still appended, with the favorite flags they already had, so
            // the page is not lost when the lookup does not succeed.
            case TYPE_FAVORITES_SEARCH:
                appendData(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
        }

    }

    @Override
    public void onRequestSucceeded(RequestType requestType, Object result) {
        switch (requestType) {
            case TYPE_ITEMS_GET:
            case TYPE_CATEGOTY_TOP_RECOMMAND_GET:
            case TYPE_ORDER_RECOMMEND_GET:
                // Results of any other type are ignored, so no rows are added.
                if (result instanceof NarrowSearchResult) {
                    if (result != null
                            && ((NarrowSearchResult) result).productItems != null && !((NarrowSearchResult) result).productItems.isEmpty()) {
                        mHeader.setVisibility(View.VISIBLE);
                        // 添加数据，获取列表不为空
                        addDataList(((NarrowSearchResult) result).productItems);
                        // For order suggestions the background turns white only once the first
                        // page holds products.
                        if (mPage == 1) {
                            switch (mPageType) {
                                case PAGE_TYPE_ORDER_YMAL:
                                    setBackgroundColorResource(R.color.white);
                                    break;
                            }
                        }
                    } else {
                        // 第一页无数据
                        if (mPage == 1) {
                            // An empty first page clears the list and hides the header so the
                            // whole section disappears; an empty later page only stops paging.
                            mProductList.clear();
                            mAdapter.notifyDataSetChanged();
                            mListView.hideLoadingMore();
                            //无更多
                            mNoMoreData = true;
                            if (mHeader != null)
                                mHeader.setVisibility(View.GONE);
                        } else {
                            //无更多
                            mNoMoreData = true;
                            onLoadMoreEnded();
                        }
                        mIsLoading = false;
                    }
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                // The result is the set of favorited item ids; for example with set {"a"} and
                // parked items a and b, a becomes favorited and b does not. A null or empty set
                // leaves the flags as received.
                HashSet<String> favoriteSet = (HashSet<String>) result;
                if (favoriteSet != null && favoriteSet.size() > 0) {
                    for (ProductInfo productInfo : mFavoriteSearchDataList) {
                        productInfo.is_favorited = favoriteSet.contains(productInfo.item_id);
                    }
                }
                appendData(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
        }
    }

    /**
     * 扩展列表数据添加
     *
     * @param listIn
     */
    private void addDataList(ArrayList<ProductInfo> listIn) {
        // With no adapter yet, the products are appended directly without any favorite check.
        if (mAdapter != null) {
            // 如果用户已登录，通过接口获取收藏；否则读取本地的收藏数据
            if (AppUtil.isLogin(mContext)) {
                mFavoriteSearchDataList.addAll(listIn);
                // Builds a comma-separated id list, e.g. ids 11, 12, 13 give "11,12,13"; get(0)
                // needs a non-empty list, which onRequestSucceeded guarantees by checking before
                // calling.
                StringBuilder sb = new StringBuilder(listIn.get(0).item_id);
                for (int i = 1; i < listIn.size(); i++) {
                    sb.append(",");
                    sb.append(listIn.get(i).item_id);
                }
                // 查询收藏状态
                new FavoritesSearchRequest(this).get(sb.toString());
                // Appending is deferred to the favorites callback, which then clears the parked
                // list.
                return;
            } else {
                for (ProductInfo productInfo : listIn) {
                    // 请参考com.zalleren.android.util.LocalFavorites
                    productInfo.is_favorited = LocalFavorites.getInstance()
                            .contains(productInfo.item_id);
                    // 非登入的临时收藏+1
                    if (productInfo.is_favorited) {
                        // A local favorite counts one extra favorite on top of the count from the
                        // server.
                        productInfo.favorite_times++;
                    }
                }
            }
        }
        // 添加到产品列表
        appendData(listIn);
    }

    /**
     * 刷新收藏
     */
    private void refreshFavoriteList() {
        // With nothing loaded there is nothing to reconcile.
        if (mProductList == null || mProductList.size() == 0) {
            return;
        }
        // For a logged-in user the temporary add and remove sets adjust both flag and count; e.g.
        // an item favorited with count 5 that is in the remove set becomes unfavorited with count
        // 4.
        if (AppUtil.isLogin(mContext)) {
            HashSet<String> tmpAddList = LocalFavorites.getInstance()
                    .getTmpAddFavoritesList();
            HashSet<String> tmpRemoveList = LocalFavorites.getInstance()
                    .getTmpRemoveFavoritesList();
            for (ProductInfo productInfo : mProductList) {
                if (productInfo.is_favorited) {
                    if (tmpRemoveList.contains(productInfo.item_id)) {
                        productInfo.is_favorited = false;
                        productInfo.favorite_times--;
                    }
                } else {
                    if (tmpAddList.contains(productInfo.item_id)) {
                        productInfo.is_favorited = true;
                        productInfo.favorite_times++;
                    }
                }
            }
            // Clearing the temporary sets keeps the next resume from applying the same change a
            // second time.
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites
                    .getInstance().getFavoriteMap();
            // For a guest the local map decides: an item missing from it but flagged is unflagged
            // and its count drops by one, and an item present copies the map's flag and count.
            for (ProductInfo productInfo : mProductList) {
                if (productInfo == null
                        || TextUtils.isEmpty(productInfo.item_id)) {
                    continue;
                }
                ProductInfo tmpProductInfo = favoriteMap
                        .get(productInfo.item_id);
                if (tmpProductInfo == null) {
                    if (productInfo.is_favorited) {
                        productInfo.is_favorited = false;
                        productInfo.favorite_times--;
                    }
                } else {
                    productInfo.is_favorited = tmpProductInfo.is_favorited;
                    productInfo.favorite_times = tmpProductInfo.favorite_times;
                }
            }
        }
        BaseAdapter adapter = mAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 头部可见性变化的回调
     */
    @Override
    public void notifyHeadersVisibilityChanged() {
        if (mOnHeadersVisibilityChangedListener != null) {
            mOnHeadersVisibilityChangedListener.OnHeadersVisibilityChanged();
        }
    }

    /**
     * 设置页面跳转过来的分类信息
     *
     * @param fromCategoryId
     * @param productInfo
     */
    public void setFromCategoryId(String fromCategoryId, ProductInfo productInfo) {
        mFromCategoryId = fromCategoryId;
        mProductInfo = productInfo;
        // Hot items only load after this, since loadHotItems returns early while either the
        // category id or the product is null.
        loadListData(true);
    }

    /** The supplier's products in the list footer are hidden. */
    public void hideSupplierProducts() {
        mListView.hideSupplierProducts(productDetailFooter);
    }

    /** The list footer shows the supplier's new products. */
    public void showNewSupplierProducts(ArrayList<ProductInfo> supplierProducts) {
        mListView.showNewSupplierProducts(productDetailFooter, supplierProducts);
    }

    /**
     * 加载数据
     */
    private void loadHotItems() {
        if (mFromCategoryId == null || mProductInfo == null) {
            return;
        }
        //取消当前页面的请求
        HttpManager.getInstance().cancelAll(this);
        new ProductHotRecommenRequest(this).get(mFromCategoryId,
                mProductInfo.item_id, mPage, mPageSize);
    }

    /**
     * 点击列表项的回调
     */
    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
                            long id) {
        // The list position indexes mProductList directly and is also passed into the reference
        // code and both tracking records.
        ProductInfo productInfo = mProductList.get(position);
        if (productInfo != null) {
            Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
            intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.3.734.", position));// 商品引用标识
            intent.putExtra("product_id", productInfo.item_id);
            intent.putExtra("bundle_key_productinfo", productInfo);
            startActivity(intent);
            getActivity().overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out);
            // The logged price is the group-buying price when is_group_buying is set, otherwise
            // the sale price, turned into a string by concatenation.
            TrackDataManager.getInstance().insertTrackData(
                    80, "track_type_enhancement", mTrackPage,
                    TrackDataManager.getInstance().generateProductTrackData(mTrackPage,
                            productInfo.item_id,
                            productInfo.item_name,
                            productInfo.mCategoryName,
                            productInfo.brand_name,
                            null,
                            position,
                            mTrackPage + "_" + mTrackSection,
                            TrackDataManager.ACTION.ACTION_CLICK),
                    TrackDataManager.getInstance().generateProductLogData(
                            productInfo.item_id,
                            productInfo.item_name,
                            productInfo.mCategoryName,
                            productInfo.brand_name,
                            null,
                            position,
                            (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "",
                            TrackDataManager.ACTION.ACTION_CLICK)
            );
        }
    }

    /**
     * Fired from notifyHeadersVisibilityChanged when a listener is set; the reference is dropped
     * in onDestroy.
     */
    public interface OnHeadersVisibilityChangedListener {
        public void OnHeadersVisibilityChanged();
    }
}
