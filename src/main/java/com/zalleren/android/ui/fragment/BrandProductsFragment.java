/*
 * Shows one brand's products in a waterfall list, with a block of category tiles placed ahead of
 * the products. The view first requests the brand's category entries, turns each into a
 * ProductInfo tile and inserts them at the head of dataList, with scrollPosition recording how
 * many there are. Product pages come from ItemQueryRequest; for a logged-in user each page passes
 * through a favorites lookup before reaching onListDataLoaded, and otherwise favorite flags are
 * read from LocalFavorites. Choosing tags refetches both the categories and the first product
 * page, and the tag header is built from the first page's tagsInfo.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.CategorySecondThreeFloorRequestBean;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.TagNavigationUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This fragment is used in SupplierProductsActivity
 */
public class BrandProductsFragment extends BaseWaterFallFragment<ProductInfo> implements TagNavigationUtil.OnTagSelectedListener {


    /**
     * Read from the arguments; stays 0 when no arguments are given, and any value of 0 or below
     * makes onResume show the no-result view instead of loading.
     */
    private int mBrandId;
    private String mBrandName;
    private String mTopCategoryId;
    /**
     * Holds one logged-in page while its favorites lookup runs; addDataList fills it and both
     * outcomes of TYPE_FAVORITES_SEARCH deliver it and then empty it.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    private TagNavigationUtil mTagNavigationUtil;
    /**
     * Tag filter from the tag header; null or empty means the category and product requests are
     * sent without tags.
     */
    private String mSelectedTagIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mBrandId = arguments.getInt("brand_id");
            mBrandName = arguments.getString("brand_name");
            mTopCategoryId = arguments.getString("top_category_id");
        }
        // The header exists before any response arrives; with the refresh flag false, the first
        // page's tags are added to it and this fragment is registered as listener, while
        // refreshData later sets the flag so new tags replace the header.
        mTagNavigationUtil = new TagNavigationUtil(activity);
        mTagNavigationUtil.initTagNavigationHeader(this);
        mTagNavigationUtil.setIsRefreshTags(false);
    }

    @Override
    public void onDestroy() {
        // Drops any page still waiting for a favorites lookup.
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBrandId <= 0) {
            showNoResultView();
        } else {
            // Re-applies favorite changes made on other screens to rows already loaded each time
            // the fragment returns.
            refreshFavoriteList();
        }
    }

    @Override
    public void onTagSelected(String tagIds) {
        mSelectedTagIds = tagIds;
        // A new tag choice reloads categories and products together.
        refreshData();
    }

    private void refreshData() {
        // Makes the next first-page response replace the tag header rather than add a second one.
        mTagNavigationUtil.setIsRefreshTags(true);
        // Until the category response arrives, a refreshing product response clears the whole
        // list; once it has arrived, the first scrollPosition rows are kept.
        mCategoryDataLoaded = false;
        CategorySecondThreeFloorZeusRequest request = new CategorySecondThreeFloorZeusRequest(this);
        if (!TextUtils.isEmpty(mSelectedTagIds)) {
            request.setTags(mSelectedTagIds);
        }
        request.get(mTopCategoryId, mBrandId);
        // Reloads the product list through the base class in refresh mode, so onListDataLoaded
        // replaces rows instead of appending.
        loadListData(true);
    }

    /**
     * 从favorite map中恢复is_favorited属性
     */
    private void refreshFavoriteList() {
        // Nothing to update before the first page has loaded.
        if (dataList == null || dataList.size() == 0)
            return;

        // Logged in: only the pending add and remove sets are consulted, each flag changes only
        // toward the pending state, and the sets are cleared so each change is applied once.
        if (AppUtil.isLogin(activity)) {
            HashSet<String> addFavoritesList = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> removeFavoritesList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo item : dataList) {
                if (item.is_favorited) {
                    if (removeFavoritesList.contains(item.item_id)) {
                        item.is_favorited = false;
                    }
                } else {
                    if (addFavoritesList.contains(item.item_id)) {
                        item.is_favorited = true;
                    }
                }
            }
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            // Logged out: the local favorite map is the only source, so an item flagged as
            // favorited but absent from the map becomes unfavorited, and a mapped item takes the
            // map's flag.
            ConcurrentHashMap<String, ProductInfo> favoriteMap = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo item : dataList) {
                ProductInfo saveItem = item != null && item.item_id != null ? favoriteMap.get(item.item_id) : null;
                if (saveItem == null) {
                    if (item.is_favorited) {
                        item.is_favorited = false;
                    }
                    continue;
                }
                item.is_favorited = saveItem.is_favorited;
            }
        }
        // Copies the adapter field before the null check and the refresh call.
        BaseAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Category tiles are requested once here, without tags; products are loaded by the base
        // class.
        setIsEnableImgPreLoad(false);//不预加载
        setScrollToTopThreshold(12);//显示返回顶部按钮的threshold
        mCategoryDataLoaded = false;
        CategorySecondThreeFloorZeusRequest request = new CategorySecondThreeFloorZeusRequest(this);
        request.get(mTopCategoryId, mBrandId);
    }

    /**
     * Forwards only non-negative totals, and only when the host is SupplierProductsActivity.
     */
    public void setTotalNum(int num) {
        if (num >= 0 && getActivity() != null
                && getActivity() instanceof SupplierProductsActivity) {
            ((SupplierProductsActivity) getActivity()).setTotalNum(String.valueOf(num));
        }
    }

    @Override
    public boolean isProductListPage() {
        return true;
    }

    @Override
    public void configureListView(final WaterfallPullRefreshListView listView) {

        // Pull-to-refresh is turned off; refreshes come only from tag changes.
        setListPullRefreshEnable(false);
    }

    @Override
    public void initAdapter() {
        // Product clicks recorded by the adapter are tagged with the "Brand" page.
        adapter = new WaterfallProductListAdapter(activity, dataList);
        ((WaterfallProductListAdapter) adapter).setTrackPage("Brand");
    }

    /**
     * Number of category tiles at the head of dataList, set by the category response and used to
     * keep those rows when products are refreshed.
     */
    private int scrollPosition = 0;

    /**
     * Starts at Integer.MAX_VALUE so the first non-negative total always differs and is forwarded;
     * later totals are forwarded only when they change.
     */
    private int mTotalNum = Integer.MAX_VALUE;

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view,
                              int position, long id) {

        // dataList holds the category tiles and the products, so the position indexes both kinds.
        final ProductInfo product = dataList.get(position);
        if (product == null) {
            return;
        }

        final int typeIdTag = ((WaterfallProductListAdapter) adapter)
                .getItemType(position);
        switch (typeIdTag) {
            case 0: // product
                if (getActivity() != null) {
                    // The detail page opens only while the fragment is attached, but the click is
                    // tracked either way; the tracked price is the group-buying price for
                    // group-buying items and the sale price otherwise.
                    NativeJumper.INSTANCE.jumpProductDetail(activity, product.item_id);
                }
                //track
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Brand",
                        TrackDataManager.getInstance().generateProductTrackData("Brand", product.item_id
                                , product.item_name, product.mCategoryName
                                , product.brand_name, null, position, "Brand_" + categoryId, TrackDataManager.ACTION.ACTION_CLICK)
                        , TrackDataManager.getInstance().generateProductLogData(product.item_id, product.item_name, product
                                        .mCategoryName, product.brand_name, null, position,
                                String.valueOf(product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price)
                                , TrackDataManager.ACTION.ACTION_CLICK
                        ));

                break;
            case 1: // category with a link url
                String url = product.mCategoryUrl;
                // When this returns true, nothing more is done for the click.
                if (CategoryWebViewActivity.shouldJumpActivity(getActivity(), url)) {
                    return;
                }
                Intent i = new Intent(getActivity(), CategoryWebViewActivity.class);
                i.putExtra("url", product.mCategoryUrl);
                i.putExtra("title", "");
                startActivity(i);

                // Slide animation for the web view just started.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case 2: // category
                // The numeric category id is passed as a string.
                ProductListActivity.Companion.openCategoryActivity(activity,
                        product.mCategoryId + "", "",
                        "category_type");
                break;
        }
    }

    @Override
    public void loadCache() {
    }

    @Override
    public void loadListData() {
        // Sets the request type so the base class routes the response to the TYPE_ITEMS_GET case;
        // the page uses pageNow and requestPageSize with the current tag filter.
        setListRequestType(RequestType.TYPE_ITEMS_GET);
        ItemQueryRequest request = new ItemQueryRequest(this);
        if (!TextUtils.isEmpty(mSelectedTagIds)) {
            request.setTag(mSelectedTagIds);
        }
        request.get(mBrandId, pageNow, requestPageSize);
    }

    @Override
    public void onListDataLoaded(ArrayList<ProductInfo> listData) {
        // Loading ends even when the call returns early on null input.
        isLoading = false;
        if (listData == null || dataList == null)
            return;

        if (refreshActionBarListener != null) {
            refreshActionBarListener.onRefresh(true);
        }
        if (isRefreshing) {
            refreshComplete();
            if (mCategoryDataLoaded) {
                // Example: with 4 tiles and 24 rows, rows 4 to 23 are removed and the 4 tiles
                // stay; Math.min stops the start index passing the list size.
                dataList.subList(Math.min(scrollPosition, dataList.size()), dataList.size()).clear();
            } else {
                dataList.clear();
            }
            dataList.addAll(listData);
            adapter.notifyDataSetChanged();

            // Posted to this thread's message queue so the scroll runs after the data change is
            // handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    listView.scrollToTopDirect();
                }
            });
        } else {
            // The first page also swaps the loading view for the list; later pages remove the
            // load-more footer.
            if (pageNow == 1) {
                dataList.addAll(listData);
                adapter.notifyDataSetChanged();
                showListContent();
            } else {
                dataList.addAll(listData);
                adapter.notifyDataSetChanged();
                listView.hideLoadingMore();
            }
        }
    }

    public void addDataList(ArrayList<ProductInfo> dataList) {
        // Null or empty pages, or a missing adapter, go straight to onListDataLoaded, which
        // returns early on null.
        if (dataList != null && dataList.size() > 0 && adapter != null) {
            if (AppUtil.isLogin(activity)) {
                // The page is kept until the lookup answers; ids are joined with commas, so ids
                // "a", "b", "c" give "a,b,c", and delivery then happens in the
                // TYPE_FAVORITES_SEARCH case.
                mFavoriteSearchDataList.addAll(dataList);
                StringBuilder itemIdList = new StringBuilder(dataList.get(0).item_id);
                for (int i = 1; i < dataList.size(); i++) {
                    itemIdList.append(",").append(dataList.get(i).item_id);
                }
                new FavoritesSearchRequest(this).get(itemIdList.toString());
                return;
            } else {
                // Logged out, each flag is read from LocalFavorites and the page is delivered at
                // once.
                for (ProductInfo item : dataList) {
                    item.is_favorited = LocalFavorites.getInstance().contains(item.item_id);
                }
            }
        }
        onListDataLoaded(dataList);
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object result) {
        switch (requestType) {
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                List<CategorySecondThreeFloorRequestBean> categorySecondThreeFloorRequestBeanList = (List) result;
                ArrayList<com.zalleren.android.model.ProductInfo> categoryList = new ArrayList<>();

                for (int i = 0; i < categorySecondThreeFloorRequestBeanList.size(); i++) {
                    com.zalleren.android.model.ProductInfo item = new com.zalleren.android.model.ProductInfo();
                    // Entries without a category id produce no tile.
                    if (StringUtil.isStringNull(categorySecondThreeFloorRequestBeanList.get(i).category_id)) {
                        continue;
                    }
                    item.mCategoryId = Integer.parseInt(categorySecondThreeFloorRequestBeanList.get(i).category_id);
                    item.mCategoryName = categorySecondThreeFloorRequestBeanList.get(i).category_name;
                    item.mCategoryUrl = categorySecondThreeFloorRequestBeanList.get(i).link_url;
                    // With no link URL, the tile uses the multi-image list and is skipped when
                    // that list is null; with a link URL, only the single category image is used.
                    if (StringUtil.isStringNull(item.mCategoryUrl)) {
                        if (categorySecondThreeFloorRequestBeanList.get(i).category_muti_images_url == null) {
                            continue;
                        } else {
                            for (int j = 0; j < categorySecondThreeFloorRequestBeanList.get(i).category_muti_images_url.length; j++) {

                                item.mCategoryImage[j] = categorySecondThreeFloorRequestBeanList.get(i).category_muti_images_url[j];
                            }

                            // Blank slots copy the slot before them, so images a, blank, blank
                            // become a, a, a; a blank first slot stays blank.
                            for (int j = 0; j < 3; j++) {

                                if (StringUtil.isStringNull(item.mCategoryImage[j])) {
                                    if (j > 0) {
                                        item.mCategoryImage[j] = item.mCategoryImage[j - 1];
                                    }
                                }
                            }
                        }
                    } else {
                        item.mCategoryImage[0] = categorySecondThreeFloorRequestBeanList.get(i).category_image_url;
                    }
                    categoryList.add(item);
                }

                // The tile count marks where products begin in dataList.
                scrollPosition = (categoryList.size());
                mCategoryDataLoaded = true;
                if (scrollPosition > 0) {
                    // Tiles go to the head of the list, ahead of any products already loaded.
                    dataList.addAll(0, categoryList);
                    adapter.notifyDataSetChanged();
                }
                showListContent();
                break;
            case TYPE_ITEMS_GET:
                NarrowSearchResult searchResult = (NarrowSearchResult) result;
                if (searchResult != null) {
                    // The tag header is updated only from the first page of a result.
                    if (1 == pageNow) {
                        if (mTagNavigationUtil.isRefreshTags()) {
                            mTagNavigationUtil.refreshTagNavigationHeader(searchResult.tagsInfo);
                        } else {
                            mTagNavigationUtil.addTagNavigationHeader(searchResult.tagsInfo);
                            mTagNavigationUtil.setOnTagSelectedListener(this);
                        }
                    }
                    ArrayList<ProductInfo> data = searchResult.productItems;
                    int total = 0;
                    try {
                        // A total that cannot be parsed is logged and leaves total at 0, and the
                        // header count is not updated.
                        total = Integer.valueOf(((NarrowSearchResult) result).total);
                        if (total >= 0 && mTotalNum != total) {
                            mTotalNum = total;
                            setTotalNum(total);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // 没有数据
                        if (handleEmptyResultWithSize(requestType, data, total)) return;
                        if ((requestType == RequestType.TYPE_INDEX_FREESHIPPING_GET
                                || requestType == RequestType.TYPE_INDEX_BESTDEALS_GET
                                || requestType == RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET)
                                && !(data == null || data.size() == 0)
                                && !(data.get(0).cid.equals(categoryId))) {
                            return;
                        }
                        addDataList(data);
                        // The counter is reset after a response is handled without error.
                        counter = 0;
                    } catch (ClassCastException e) {
                        // A ClassCastException retries the same page up to twice: counter 0
                        // becomes 1 and retries, 1 becomes 2 and retries, and at 2 it resets and
                        // reports failure.
                        if (counter < 2) {
                            counter++;
                            loadListData();
                        } else {
                            counter = 0;
                            onFailure(requestType, null);
                        }
                    }
                } else {
                    onFailure(requestType, null);
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                HashSet<String> favoritedItemIdList = (HashSet<String>) result;
                // Flags are overwritten only when the lookup returns at least one id; a null or
                // empty result leaves the flags the page came with.
                if (favoritedItemIdList != null && favoritedItemIdList.size() > 0) {
                    for (ProductInfo item : mFavoriteSearchDataList) {
                        item.is_favorited = favoritedItemIdList.contains(item.item_id);
                    }
                }
                // The page is delivered before it is cleared, because onListDataLoaded copies its
                // rows into dataList.
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
        }
    }

    @Override
    public void onRequestFailed(RequestType requestType, Object result) {
        switch (requestType) {
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:

                // The category step counts as done on failure so products are still shown, just
                // without new tiles.
                mCategoryDataLoaded = true;
                showListContent();
                adapter.notifyDataSetChanged();
                break;
            case TYPE_ITEMS_GET:
                // Product failures are handled by the base class.
                onLoadFailed();
                break;
            case TYPE_FAVORITES_SEARCH:
                // If the favorites lookup fails, the page is still shown with the flags it already
                // had, then the refresh state is ended and the pending page is cleared.
                onListDataLoaded(mFavoriteSearchDataList);
                refreshComplete();
                mFavoriteSearchDataList.clear();
                break;
        }
    }
}
