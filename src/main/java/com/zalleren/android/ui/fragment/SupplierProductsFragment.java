/*
 * Shows one supplier's products for a top category as a waterfall list, with category tiles at the
 * head of the same list. Creating the view requests the tiles, and a failed tile request counts as
 * loaded too. The category branches turn the response into ProductInfo tiles and insert them at
 * index 0 of dataList. Product pages go through updateSupplierProducts and addDataList, then reach
 * onListDataLoaded, either at once with local favourite flags or after a favourites search when
 * the user is logged in. mCategoryDataLoaded holds back the first page until the tile request has
 * finished, and mFavoriteSearchDataList holds a page while its favourites lookup is pending.
 */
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

public class SupplierProductsFragment extends BaseWaterFallFragment<ProductInfo> {
    /**
     * Starts at Integer.MAX_VALUE, so the first non-negative total from the server counts as a
     * change and is forwarded to the host activity.
     */
    private int mTotalNum;
    private String mTopCategoryId;
    /**
     * Read from the "supplier_id" argument; onResume shows the no-result view unless this is above
     * zero.
     */
    private int mSupplierId;
    /**
     * Holds the latest product page while its favourites lookup runs; both the success and failure
     * branches deliver it and then clear it.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    /**
     * Set to the number of category tiles that were just put at the head of the list.
     */
    private int scrollPosition = 0;

    public SupplierProductsFragment() {
        this.mTotalNum = Integer.MAX_VALUE;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setIsEnableImgPreLoad(false);
        this.setScrollToTopThreshold(12);
        this.setListPullRefreshEnable(true, true);
        // Reset before the tile request so that a first product page arriving earlier is stored
        // but not shown until the tiles are in.
        this.mCategoryDataLoaded = false;
        this.loadCategoryData();
    }

    private void loadCategoryData() {
        // The TYPE_CATEGORY_SECOND_THREE_FLOOR branches of onRequestSuccess and onRequestFailed
        // handle the outcome.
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
        // The adapter is given dataList itself, so later changes to that list show after a
        // notifyDataSetChanged call.
        adapter = new WaterfallProductListAdapter(activity, dataList);
        ((WaterfallProductListAdapter)adapter).setTrackPage("Supplier");
    }

    @Override
    public void loadListData() {
        // The request type is set first, so the success and failure callbacks can route the
        // response by it; pageNow and requestPageSize come from the base fragment.
        this.setListRequestType(RequestType.TYPE_ITEMS_SUPPLIER_PRODUCTS);
        new SupplierProductsZeusRequest(this).get(this.mTopCategoryId, this.mSupplierId, this.pageNow, this.requestPageSize, "7d");
    }

    @Override
    public void onListDataLoaded(final ArrayList<ProductInfo> dataList) {
        // Both lists must be non-null, otherwise nothing is shown. A refresh, the first page and
        // later pages each add the batch differently.
        this.isLoading = false;
        if (dataList != null && this.dataList != null) {
            if (this.refreshActionBarListener != null) {
                this.refreshActionBarListener.onRefresh(true);
            }
            if (this.isRefreshing) {
                // The list was cleared in onRefresh, so the new batch follows any tiles that have
                // already come back.
                this.refreshComplete();
                this.dataList.addAll(dataList);
                this.adapter.notifyDataSetChanged();
                // Posted so the jump to the top runs after the adapter change has been handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        SupplierProductsFragment.this.listView.scrollToTopDirect();
                    }
                });
            }
            else if (this.pageNow == 1) {
                // The page is always stored. It is only shown here if the tiles have finished;
                // otherwise the category branch shows it.
                this.dataList.addAll(dataList);
                if (this.mCategoryDataLoaded) {
                    this.adapter.notifyDataSetChanged();
                    this.showListContent();
                }
            }
            else {
                // Later pages are appended, and the loading-more footer is hidden.
                this.dataList.addAll(dataList);
                this.adapter.notifyDataSetChanged();
                this.listView.hideLoadingMore();
            }
        }
    }

    @Override
    public void onItemClicked(final PLA_AdapterView<?> parent, final View view, final int position, final long id) {
        // The position indexes dataList directly, including the category tiles at its head. The
        // adapter's item type tells the two kinds of row apart.
        final ProductInfo productInfo = this.dataList.get(position);
        if (productInfo != null) {
            // The adapter's item type picks the action: 0 opens product detail, 1 opens the tile's
            // link, and 2 opens a sub-category list for the same supplier.
            final int itemType = ((WaterfallProductListAdapter)this.adapter).getItemType(position);
            switch (itemType) {
                case 0: {
                    if (this.getActivity() != null) {
                        NativeJumper.INSTANCE.jumpProductDetail(this.activity, productInfo.item_id);
                    }
                    final TrackDataManager trackDataManager = TrackDataManager.getInstance();
                    final String item_id = productInfo.item_id;
                    final String item_name = productInfo.item_name;
                    final String mCategoryName = productInfo.mCategoryName;
                    final String brand_name = productInfo.brand_name;
                    final StringBuilder section = new StringBuilder().append("Supplier_");
                    section.append(this.categoryId);
                    // The logged price is the group-buying price for group-buying items and the
                    // sale price otherwise. The section is built from the base field categoryId,
                    // not mTopCategoryId; for categoryId 12 it is "Supplier_12".
                    trackDataManager.insertTrackData(80, "track_type_enhancement", "Supplier", trackDataManager.generateProductTrackData("Supplier", item_id, item_name, mCategoryName, brand_name, null, position, section.toString(), TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                    break;
                }
                case 1: {
                    final String mCategoryUrl = productInfo.mCategoryUrl;
                    // When shouldJumpActivity returns true, no web view is opened here.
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
                    // Opens this same supplier screen again, now scoped to the tapped tile's
                    // category. For mCategoryId 305 the "top_category_id" extra is "305".
                    final Intent intent = new Intent(this.activity, SupplierProductsActivity.class);
                    intent.putExtra("type", 2);
                    final StringBuilder topCategoryId = new StringBuilder().append("");
                    topCategoryId.append(productInfo.mCategoryId);
                    intent.putExtra("top_category_id", topCategoryId.toString());
                    intent.putExtra("supplier_id", this.mSupplierId);
                    if (this.getActivity() != null) {
                        this.getActivity().startActivity(intent);
                        this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(final RequestType requestType, final Object data) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS: {
                final NarrowSearchResult narrowSearchResult = (NarrowSearchResult)data;
                // With a null result this branch does nothing, and isLoading is left as it was.
                if (narrowSearchResult != null) {
                    final ArrayList<ProductInfo> productItems = narrowSearchResult.productItems;
                    try {
                        // A total that is not numeric throws; the exception is caught and printed,
                        // and the products are still processed below. Only a non-negative total
                        // that differs from the last one is passed on.
                        final int total = Integer.valueOf(narrowSearchResult.total);
                        if (total >= 0 && this.mTotalNum != total) {
                            this.mTotalNum = total;
                            this.setTotalNum(total);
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
                final List categories = (List)data;
                final ArrayList<ProductInfo> categoryTiles = new ArrayList<ProductInfo>();
                // Each category bean becomes a tile; beans with an empty category_id are dropped.
                for (int i = 0; i < categories.size(); ++i) {
                    final ProductInfo productInfo = new ProductInfo();
                    if (!StringUtil.isStringNull(((CategorySecondThreeFloorRequestBean)categories.get(i)).category_id)) {
                        productInfo.mCategoryId = Integer.parseInt(((CategorySecondThreeFloorRequestBean)categories.get(i)).category_id);
                        productInfo.mCategoryName = ((CategorySecondThreeFloorRequestBean)categories.get(i)).category_name;
                        productInfo.mCategoryUrl = ((CategorySecondThreeFloorRequestBean)categories.get(i)).link_url;
                        // A tile without a link_url is a multi-image tile. If it has no image
                        // array, it is skipped entirely rather than added with blank images.
                        if (StringUtil.isStringNull(productInfo.mCategoryUrl)) {
                            if (((CategorySecondThreeFloorRequestBean)categories.get(i)).category_muti_images_url == null) {
                                continue;
                            }
                            for (int j = 0; j < ((CategorySecondThreeFloorRequestBean)categories.get(i)).category_muti_images_url.length; ++j) {
                                productInfo.mCategoryImage[j] = ((CategorySecondThreeFloorRequestBean)categories.get(i)).category_muti_images_url[j];
                            }
                            // Fill empty image slots with the previous image
                            for (int k = 0; k < 3; ++k) {
                                // The k > 0 check keeps slot 0 from looking back. For images ["a",
                                // "", null] the slots become ["a", "a", "a"], because each empty
                                // slot copies the slot before it after that slot has been filled.
                                if (StringUtil.isStringNull(productInfo.mCategoryImage[k]) && k > 0) {
                                    productInfo.mCategoryImage[k] = productInfo.mCategoryImage[k - 1];
                                }
                            }
                        }
                        else {
                            // A tile with a link uses its single category_image_url.
                            productInfo.mCategoryImage[0] = ((CategorySecondThreeFloorRequestBean)categories.get(i)).category_image_url;
                        }
                        categoryTiles.add(productInfo);
                    }
                }
                this.scrollPosition = categoryTiles.size();
                this.mCategoryDataLoaded = true;
                if (this.scrollPosition >= 0) {
                    // The adapter is only notified here when products were already in the list.
                    // Otherwise the first page is shown later with its own notify in
                    // onListDataLoaded.
                    final boolean hadProducts = this.dataList != null && !this.dataList.isEmpty();
                    this.dataList.addAll(0, categoryTiles);
                    if (hadProducts) {
                        this.adapter.notifyDataSetChanged();
                    }
                }
                // Runs whether or not any tiles were built, so an empty tile response does not
                // hold back the list.
                this.showListContent();
                break;
            }
            case TYPE_FAVORITES_SEARCH: {
                final HashSet favoriteIds = (HashSet)data;
                // When the set is null or empty, the page keeps the favourite flags it came with.
                if (favoriteIds != null && favoriteIds.size() > 0) {
                    for (final ProductInfo productInfo : this.mFavoriteSearchDataList) {
                        productInfo.is_favorited = favoriteIds.contains(productInfo.item_id);
                    }
                }
                // onListDataLoaded copies the items into dataList, so clearing afterwards only
                // empties the pending buffer.
                this.onListDataLoaded(this.mFavoriteSearchDataList);
                this.mFavoriteSearchDataList.clear();
                break;
            }
        }
    }

    @Override
    public void onRequestFailed(final RequestType requestType, final Object data) {
        switch (requestType) {
            case TYPE_ITEMS_SUPPLIER_PRODUCTS: {
                this.onLoadFailed();
                break;
            }
            case TYPE_CATEGORY_SECOND_THREE_FLOOR: {
                // A failed tile request still counts as loaded, so the products are shown without
                // tiles.
                this.mCategoryDataLoaded = true;
                this.showListContent();
                this.adapter.notifyDataSetChanged();
                break;
            }
            case TYPE_FAVORITES_SEARCH: {
                // If the favourites lookup fails, the page is still delivered, with its favourite
                // flags unchanged.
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
            // Both values are passed to both requests; onResume checks that they are present
            // before doing anything else.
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
        // Clears products and tiles alike. If a refresh is already running, the product request is
        // not sent again, but the tiles are still requested again.
        this.dataList.clear();
        if (!this.isRefreshing) {
            this.isRefreshing = true;
            this.loadListData(true);
        }
        this.loadCategoryData();
    }

    private void updateSupplierProducts(final ArrayList<ProductInfo> dataList) {
        if (dataList != null && dataList.size() > 0) {
            final JupiterLogUtil jupiterLogUtil = JupiterLogUtil.getInstance();
            final StringBuilder supplierId = new StringBuilder();
            supplierId.append(this.mSupplierId);
            // Logs each non-empty page with the supplier id and page number before the page is
            // added.
            jupiterLogUtil.sendMsgJupiterLog("supplier/%s/%s", supplierId.toString(), "" + this.pageNow, "");
            this.addDataList(dataList);
            return;
        }
        // An empty or null page means there are no results on page 1, and the end of the list on
        // later pages.
        if (this.pageNow == 1) {
            this.dataList.clear();
            this.adapter.notifyDataSetChanged();
            this.showNoResultView();
        }
        else {
            this.noMoreData = true;
            this.removeNoMoreFooter();
        }
        // Reset here because no onListDataLoaded call follows on this path.
        this.isLoading = false;
    }

    private void addDataList(final ArrayList<ProductInfo> list) {
        if (this.adapter != null) {
            // Logged-in users get their favourite flags from the server. The page is parked in
            // mFavoriteSearchDataList, and the ids are joined with commas: items 11, 12 and 13
            // give "11,12,13". The caller only passes non-empty lists, so list.get(0) exists.
            if (AppUtil.isLogin(this.activity)) {
                this.mFavoriteSearchDataList.addAll(list);
                final StringBuilder sb = new StringBuilder(list.get(0).item_id);
                for (int i = 1; i < list.size(); ++i) {
                    sb.append(",");
                    sb.append(list.get(i).item_id);
                }
                new FavoritesSearchRequest(this).get(sb.toString());
                return;
            }
            // Logged-out users get their favourite flags from LocalFavorites, and the page is
            // delivered at once.
            for (final ProductInfo productInfo : list) {
                productInfo.is_favorited = LocalFavorites.getInstance().contains(productInfo.item_id);
            }
        }
        this.onListDataLoaded(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a top category id and a positive supplier id, the no-result view is shown
        // instead of syncing favourites.
        if (!TextUtils.isEmpty(this.mTopCategoryId) && this.mSupplierId > 0) {
            this.refreshFavoriteList();
        }
        else {
            this.showNoResultView();
        }
    }

    private void refreshFavoriteList() {
        // Brings favourite flags in line with changes made elsewhere while this screen was hidden;
        // an empty list needs no work.
        if (this.dataList != null && this.dataList.size() != 0) {
            // Logged in: an item is only flipped when its id is in the temporary remove or add set
            // for its current state. For example, a favourited item whose id is in the remove set
            // becomes unfavourited. The sets are cleared once they have been applied.
            if (AppUtil.isLogin(this.activity)) {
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
                // Logged out: the local favourite map decides. An item missing from the map is
                // marked unfavourited, and an item found in it takes the stored flag.
                final ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites.getInstance().getFavoriteMap();
                for (final ProductInfo productInfo : this.dataList) {
                    final ProductInfo localFavorite = (productInfo == null || productInfo.item_id == null) ? null : favoriteMap.get(productInfo.item_id);
                    if (localFavorite == null) {
                        if (!productInfo.is_favorited) {
                            continue;
                        }
                        productInfo.is_favorited = false;
                    }
                    else {
                        productInfo.is_favorited = localFavorite.is_favorited;
                    }
                }
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public void setTotalNum(final int total) {
        // The total is only forwarded when it is non-negative and the host is a
        // SupplierProductsActivity, which receives it as a string.
        if (total >= 0 && this.getActivity() != null && this.getActivity() instanceof SupplierProductsActivity) {
            ((SupplierProductsActivity)this.getActivity()).setTotalNum(String.valueOf(total));
        }
    }

    @Override
    public void onDestroy() {
        // Drops any page still waiting on a favourites lookup before the fragment is destroyed.
        this.mFavoriteSearchDataList.clear();
        super.onDestroy();
    }
}
