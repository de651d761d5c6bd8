package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.SupplierProductsZeusRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Waterfall list of one supplier's products within a top category. Category tiles from the
 * second/third floor request are placed at the head of dataList, ahead of the product rows, so
 * list positions cover both kinds of item.
 */
public class SupplierProductsFragment extends BaseWaterFallFragment<ProductInfo> {
    private int mTotalNum;
    private String mTopCategoryId;
    private int mSupplierId;
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    private int scrollPosition = 0;

    public SupplierProductsFragment() {
        // Starts at Integer.MAX_VALUE so that the first non-negative total from the server always
        // differs and is pushed to the host activity, even when that total is 0.
        this.mTotalNum = Integer.MAX_VALUE;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setIsEnableImgPreLoad(false);
        this.setScrollToTopThreshold(12);
        this.setListPullRefreshEnable(true, true);
        // Page 1 products are held back from display until this becomes true, so the category
        // tiles and the first page appear together.
        this.mCategoryDataLoaded = false;
        this.loadCategoryData();
    }

    private void loadCategoryData() {
        new CategorySecondThreeFloorZeusRequest(this).get(this.mSupplierId, this.mTopCategoryId);
    }

    public void smoothScrollBy(final int distance, final int duration) {
        if (this.listView != null) {
            this.listView.smoothScrollBy(distance, duration);
        }
    }

    public void smoothScrollToPositionTopMotion(final int position) {
        if (this.listView != null) {
            this.listView.smoothScrollToPositionTopMotion(position);
        }
    }

    @Override
    public void loadCache() {
    }

    @Override
    public boolean isProductListPage() {
        return true;
    }

    @Override
    public void configureListView(final WaterfallPullRefreshListView listView) {
        this.setListPullRefreshEnable(false);
    }

    @Override
    public void initAdapter() {
        adapter = new WaterfallProductListAdapter(activity, dataList);
        ((WaterfallProductListAdapter)adapter).setTrackPage("Supplier");
    }

    @Override
    public void loadListData() {
        this.setListRequestType(RequestType.TYPE_ITEMS_SUPPLIER_PRODUCTS);
        new SupplierProductsZeusRequest(this).get(this.mTopCategoryId, this.mSupplierId, this.pageNow, this.requestPageSize, "7d");
    }

    @Override
    public void onListDataLoaded(final ArrayList<ProductInfo> dataList) {
        this.isLoading = false;
        // A null list, or a null backing list, drops the result without changing the view, but
        // isLoading has already been cleared so later loads are not blocked.
        if (dataList != null && this.dataList != null) {
            if (this.refreshActionBarListener != null) {
                this.refreshActionBarListener.onRefresh(true);
            }
            if (this.isRefreshing) {
                this.refreshComplete();
                this.dataList.addAll(dataList);
                this.adapter.notifyDataSetChanged();
                // The scroll to the top is posted so that it runs after the adapter change has
                // been laid out. Scrolling at once could act on the old item positions.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        SupplierProductsFragment.this.listView.scrollToTopDirect();
                    }
                });
            }
            else if (this.pageNow == 1) {
                this.dataList.addAll(dataList);
                if (this.mCategoryDataLoaded) {
                    this.adapter.notifyDataSetChanged();
                    this.showListContent();
                }
            }
            else {
                this.dataList.addAll(dataList);
                this.adapter.notifyDataSetChanged();
                this.listView.hideLoadingMore();
            }
        }
    }

    @Override
    public void onItemClicked(final PLA_AdapterView<?> pla_AdapterView, final View view, final int n, final long n2) {
        // Position n indexes dataList directly, including the category tiles at its head. The
        // adapter's item type tells the two kinds of row apart.
        final ProductInfo productInfo = this.dataList.get(n);
        if (productInfo != null) {
            // Type 0 opens a product, type 1 opens a category web page, and type 2 opens this
            // supplier filtered by the tapped category. Any other type is ignored.
            final int itemType = ((WaterfallProductListAdapter)this.adapter).getItemType(n);
            switch (itemType) {
                case 0: {
                    if (this.getActivity() != null) {
                        NativeJumper.INSTANCE.jumpProductDetail(this.activity, productInfo.item_id);
                    }
                    final TrackDataManager instance = TrackDataManager.getInstance();
                    final TrackDataManager instance2 = TrackDataManager.getInstance();
                    final String item_id = productInfo.item_id;
                    final String item_name = productInfo.item_name;
                    final String mCategoryName = productInfo.mCategoryName;
                    final String brand_name = productInfo.brand_name;
                    final StringBuilder append = new StringBuilder().append("Supplier_");
                    append.append(this.categoryId);
                    // The price logged is the group buying price when the product is in a group
                    // buy, otherwise the sale price. Both are converted to a string.
                    instance.insertTrackData(80, "track_type_enhancement", "Supplier", instance2.generateProductTrackData("Supplier", item_id, item_name, mCategoryName, brand_name, null, n, append.toString(), TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, n, (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                    break;
                }
                case 1: {
                    final String mCategoryUrl = productInfo.mCategoryUrl;
                    // When shouldJumpActivity returns true, it has already handled the URL, so no
                    // web view is opened here.
                    if (CategoryWebViewActivity.shouldJumpActivity(this.getActivity(), mCategoryUrl)) {
                        break;
                    }
                    final Intent intent = new Intent(this.getActivity(), CategoryWebViewActivity.class);
                    intent.putExtra("url", productInfo.mCategoryUrl);
                    intent.putExtra("title", "");
                    this.startActivity(intent);
                    this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }
                case 2: {
                    final Intent intent2 = new Intent(this.activity, SupplierProductsActivity.class);
                    intent2.putExtra("type", 2);
                    final StringBuilder append2 = new StringBuilder().append("");
                    append2.append(productInfo.mCategoryId);
                    intent2.putExtra("top_category_id", append2.toString());
                    intent2.putExtra("supplier_id", this.mSupplierId);
                    if (this.getActivity() != null) {
                        this.getActivity().startActivity(intent2);
                        this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(final RequestType requestType, final Object o) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS: {
                final NarrowSearchResult narrowSearchResult = (NarrowSearchResult)o;
                if (narrowSearchResult != null) {
                    final ArrayList<ProductInfo> productItems = narrowSearchResult.productItems;
                    try {
                        // A missing or non-numeric total throws and is only logged. The products
                        // are still applied below, and the previous total is kept.
                        final int int1 = Integer.valueOf(((NarrowSearchResult)o).total);
                        if (int1 >= 0 && this.mTotalNum != int1) {
                            this.mTotalNum = int1;
                            this.setTotalNum(int1);
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    this.updateSupplierProducts(productItems);
                    break;
                }
                break;
            }
            case TYPE_CATEGORY_SECOND_THREE_FLOOR: {
                final List list = (List)o;
                final ArrayList<ProductInfo> list2 = new ArrayList<ProductInfo>();
                for (int i = 0; i < list.size(); ++i) {
                    final ProductInfo productInfo = new ProductInfo();
                    // Entries with an empty category_id are skipped. A non-numeric id makes
                    // parseInt throw out of this handler, so no tiles are added and the loaded
                    // flag stays unset.
                    if (!StringUtil.isStringNull(((CategorySecondThreeFloorRequestBean)list.get(i)).category_id)) {
                        productInfo.mCategoryId = Integer.parseInt(((CategorySecondThreeFloorRequestBean)list.get(i)).category_id);
                        productInfo.mCategoryName = ((CategorySecondThreeFloorRequestBean)list.get(i)).category_name;
                        productInfo.mCategoryUrl = ((CategorySecondThreeFloorRequestBean)list.get(i)).link_url;
                        // Entries without a link URL need a multi-image array, or they are skipped
                        // entirely. Entries with a link use the single category image.
                        if (StringUtil.isStringNull(productInfo.mCategoryUrl)) {
                            if (((CategorySecondThreeFloorRequestBean)list.get(i)).category_muti_images_url == null) {
                                continue;
                            }
                            for (int j = 0; j < ((CategorySecondThreeFloorRequestBean)list.get(i)).category_muti_images_url.length; ++j) {
                                productInfo.mCategoryImage[j] = ((CategorySecondThreeFloorRequestBean)list.get(i)).category_muti_images_url[j];
                            }
                            // Fill empty image slots with the previous image
                            for (int k = 0; k < 3; ++k) {
                                if (StringUtil.isStringNull(productInfo.mCategoryImage[k]) && k > 0) {
                                    productInfo.mCategoryImage[k] = productInfo.mCategoryImage[k - 1];
                                }
                            }
                        }
                        else {
                            productInfo.mCategoryImage[0] = ((CategorySecondThreeFloorRequestBean)list.get(i)).category_image_url;
                        }
                        list2.add(productInfo);
                    }
                }
                // Records how many tiles sit at the head of the list. The value is never negative,
                // so the check below always passes.
                this.scrollPosition = list2.size();
                this.mCategoryDataLoaded = true;
                if (this.scrollPosition >= 0) {
                    final boolean b = this.dataList != null && !this.dataList.isEmpty();
                    // Tiles are inserted at index 0 so they come before any products that arrived
                    // first. The adapter is told about the change only when products were already
                    // present. Otherwise showListContent alone reveals the list.
                    this.dataList.addAll(0, list2);
                    if (b) {
                        this.adapter.notifyDataSetChanged();
                    }
                }
                this.showListContent();
                break;
            }
            case TYPE_FAVORITES_SEARCH: {
                final HashSet set = (HashSet)o;
                if (set != null && set.size() > 0) {
                    // An empty or null result leaves every is_favorited flag as the server sent
                    // it.
                    for (final ProductInfo productInfo2 : this.mFavoriteSearchDataList) {
                        productInfo2.is_favorited = set.contains(productInfo2.item_id);
                    }
                }
                // The pending batch is handed on and then cleared, so each FavoritesSearchRequest
                // accounts for exactly one page.
                this.onListDataLoaded(this.mFavoriteSearchDataList);
                this.mFavoriteSearchDataList.clear();
                break;
            }
        }
    }

    @Override
    public void onRequestFailed(final RequestType requestType, final Object o) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS: {
                this.onLoadFailed();
                break;
            }
            // A failed category load still unblocks the page 1 products that are waiting on
            // mCategoryDataLoaded. The list is then shown without tiles.
            case TYPE_CATEGORY_SECOND_THREE_FLOOR: {
                this.mCategoryDataLoaded = true;
                this.showListContent();
                this.adapter.notifyDataSetChanged();
                break;
            }
            case TYPE_FAVORITES_SEARCH: {
                // If the favorites lookup fails, the page is still shown with its unmerged
                // favorite flags, so the list does not stall.
                this.onListDataLoaded(this.mFavoriteSearchDataList);
                this.mFavoriteSearchDataList.clear();
                break;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.mTopCategoryId = arguments.getString("top_category_id");
            this.mSupplierId = arguments.getInt("supplier_id");
        }
    }

    public int getFirstVisiblePositionWithHeaderCount() {
        if (this.listView != null) {
            return this.listView.getFirstVisiblePositionWithHeaderCount();
        }
        return 0;
    }

    @Override
    public void onRefresh() {
        // The list is cleared before both reloads. Category tiles are then re-inserted at the head
        // whenever their response arrives, whatever the order relative to the products.
        this.dataList.clear();
        if (!this.isRefreshing) {
            this.isRefreshing = true;
            this.loadListData(true);
        }
        this.loadCategoryData();
    }

    private void updateSupplierProducts(final ArrayList<ProductInfo> dataList) {
        // A non-empty page goes through addDataList. An empty page 1 shows the no-result view, and
        // an empty later page marks the end of the list.
        if (dataList != null && dataList.size() > 0) {
            final JupiterLogUtil instance = JupiterLogUtil.getInstance();
            final StringBuilder append = new StringBuilder();
            append.append(this.mSupplierId);
            instance.sendMsgJupiterLog("supplier/%s/%s", append.toString(), "" + this.pageNow, "");
            this.addDataList(dataList);
            return;
        }
        if (this.pageNow == 1) {
            this.dataList.clear();
            this.adapter.notifyDataSetChanged();
            this.showNoResultView();
        }
        else {
            this.noMoreData = true;
            this.removeNoMoreFooter();
        }
        this.isLoading = false;
    }

    /**
     * When logged in, the page is parked in mFavoriteSearchDataList until the favorites lookup
     * replies. The callback then delivers it to onListDataLoaded, so this method returns early.
     */
    private void addDataList(final ArrayList<ProductInfo> list) {
        if (this.adapter != null) {
            if (AppUtil.isLogin(this.activity)) {
                this.mFavoriteSearchDataList.addAll(list);
                // Item ids are joined with commas, for example "11,12,13". The list is known to be
                // non-empty here, so get(0) is reached only with at least one element.
                final StringBuilder sb = new StringBuilder(list.get(0).item_id);
                for (int i = 1; i < list.size(); ++i) {
                    sb.append(",");
                    sb.append(list.get(i).item_id);
                }
                new FavoritesSearchRequest(this).get(sb.toString());
                return;
            }
            // When logged out, favorite flags come from local storage, and the page is delivered
            // at once. With no adapter, the list passes through unchanged.
            for (final ProductInfo productInfo : list) {
                productInfo.is_favorited = LocalFavorites.getInstance().contains(productInfo.item_id);
            }
        }
        this.onListDataLoaded(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favorites are refreshed only when both a top category id and a positive supplier id were
        // supplied. Otherwise the no-result view is shown on every resume.
        if (!TextUtils.isEmpty(this.mTopCategoryId) && this.mSupplierId > 0) {
            this.refreshFavoriteList();
        }
        else {
            this.showNoResultView();
        }
    }

    private void refreshFavoriteList() {
        if (this.dataList != null && this.dataList.size() != 0) {
            if (AppUtil.isLogin(this.activity)) {
                // The temporary add and remove sets record changes made on other screens. They are
                // applied here and then cleared, so each change is applied once.
                final HashSet<String> tmpAddFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
                final HashSet<String> tmpRemoveFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
                for (final ProductInfo productInfo : this.dataList) {
                    if (productInfo.is_favorited) {
                        if (!tmpRemoveFavoritesList.contains(productInfo.item_id)) {
                            continue;
                        }
                        productInfo.is_favorited = false;
                    }
                    else {
                        if (!tmpAddFavoritesList.contains(productInfo.item_id)) {
                            continue;
                        }
                        productInfo.is_favorited = true;
                    }
                }
                LocalFavorites.getInstance().tmpClearAll();
            }
            else {
                final ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites.getInstance().getFavoriteMap();
                for (final ProductInfo productInfo2 : this.dataList) {
                    // When the item is missing from the local map, an existing favorite mark is
                    // cleared. When it is present, the stored flag is copied.
                    final ProductInfo productInfo3 = (productInfo2 == null || productInfo2.item_id == null) ? null : favoriteMap.get(productInfo2.item_id);
                    if (productInfo3 == null) {
                        if (!productInfo2.is_favorited) {
                            continue;
                        }
                        productInfo2.is_favorited = false;
                    }
                    else {
                        productInfo2.is_favorited = productInfo3.is_favorited;
                    }
                }
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public void setTotalNum(final int n) {
        // A negative total, or a host that is not SupplierProductsActivity, leaves the displayed
        // count unchanged.
        if (n >= 0 && this.getActivity() != null && this.getActivity() instanceof SupplierProductsActivity) {
            ((SupplierProductsActivity)this.getActivity()).setTotalNum(String.valueOf(n));
        }
    }

    @Override
    public void onDestroy() {
        // Drops any page still waiting for a favorites reply.
        this.mFavoriteSearchDataList.clear();
        super.onDestroy();
    }
}
