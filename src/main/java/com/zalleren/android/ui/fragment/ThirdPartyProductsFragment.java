/*
 * Shows one supplier's products in a waterfall list, topped by category tiles for that supplier.
 * onCreate fires a category request while the base class pages in products through loadListData,
 * and every reply comes back through onRequestSuccess or onRequestFailed, switched on RequestType.
 * For a signed-in user, each product page is held in mFavoriteSearchDataList until a favorites
 * lookup marks it, and only then is it appended by onListDataLoaded. Category tiles and the first
 * product page may arrive in either order, so mCategoryDataLoaded and the emptiness check in the
 * category branch make whichever lands second refresh the adapter. onResume re-syncs favorite
 * flags with pending favorite changes.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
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

public class ThirdPartyProductsFragment extends BaseWaterFallFragment<ProductInfo> {
    private String mTopCategoryId;
    private int mSupplierId;
    private String mShopName;
    /**
     * Product page waiting for the favorites lookup; filled by addDataList and emptied once that
     * lookup succeeds or fails.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();
    /**
     * Number of category tiles inserted at the head of dataList.
     */
    private int scrollPosition = 0;
    /**
     * Last total pushed to the host activity; starting at Integer.MAX_VALUE lets the first valid
     * total count as a change.
     */
    private int mTotalNum = Integer.MAX_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTopCategoryId = bundle.getString("top_category_id");
            mSupplierId = bundle.getInt("supplier_id");
            mShopName = bundle.getString("shop_name");
        }
        mCategoryDataLoaded = false;
        // Category tiles are requested once per fragment; the flag above stays false until this
        // request succeeds or fails, which holds back the first product page's adapter refresh.
        new CategorySecondThreeFloorZeusRequest(this).get(mSupplierId, mTopCategoryId);
    }

    @Override
    public void initAdapter() {
        adapter = new WaterfallProductListAdapter(activity, dataList);
        ((WaterfallProductListAdapter) adapter).setTrackPage("ThirdParty");
    }

    @Override
    public void configureListView(WaterfallPullRefreshListView listView) {
        setListPullRefreshEnable(false);
    }

    @Override
    public void loadListData() {
        setListRequestType(RequestType.TYPE_ITEMS_SUPPLIER_PRODUCTS);
        // Requests page pageNow of requestPageSize items for this category and supplier; the reply
        // reaches onRequestSuccess as TYPE_ITEMS_SUPPLIER_PRODUCTS.
        new SupplierProductsZeusRequest(this).get(mTopCategoryId, mSupplierId, pageNow, requestPageSize, "6d");
    }

    @Override
    public void loadCache() {
    }

    @Override
    public void onDestroy() {
        // Drops any page still waiting on a favorites lookup.
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    // 登录状态下先从网络查询收藏状态，未登录时使用本地收藏标记
    private void addDataList(ArrayList<ProductInfo> listData) {
        // With no adapter the page goes straight to onListDataLoaded with its flags untouched.
        if (adapter != null) {
            if (AppUtil.isLogin(activity)) {
                mFavoriteSearchDataList.addAll(listData);

                // get(0) always has an element here because updateSupplierProducts returns early
                // on empty pages; items with ids a, b, c give the query string a,b,c.
                StringBuilder fIdsBuilder = new StringBuilder(listData.get(0).item_id);
                for (int i = 1; i < listData.size(); i++) {
                    fIdsBuilder.append(",");
                    fIdsBuilder.append(listData.get(i).item_id);
                }
                FavoritesSearchRequest request = new FavoritesSearchRequest(this);
                request.get(fIdsBuilder.toString());
                // Returns without appending: the page is delivered later from the
                // TYPE_FAVORITES_SEARCH branch of onRequestSuccess or onRequestFailed.
                return;
            } else {
                for (ProductInfo p : listData) {
                    // Signed out, each flag comes from the local favorites store.
                    p.is_favorited = LocalFavorites.getInstance().contains(p.item_id);
                }
            }
        }
        onListDataLoaded(listData);
    }

    private void refreshFavoriteList() {
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        if (AppUtil.isLogin(activity)) {
            // Signed in, the temporary add and remove sets hold pending favorite changes; an item
            // flips only when its flag is the opposite, e.g. a favorited item whose id is in
            // removeSet becomes unfavorited.
            HashSet<String> addSet = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> removeSet = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo info : dataList) {
                if (info.is_favorited) {
                    if (removeSet.contains(info.item_id)) {
                        info.is_favorited = false;
                    }

                } else {
                    if (addSet.contains(info.item_id)) {
                        info.is_favorited = true;
                    }
                }
            }
            // Clearing the sets means each pending change is applied only once.
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            ConcurrentHashMap<String, ProductInfo> localFavoritesList = LocalFavorites.getInstance().getFavoriteMap();
            ProductInfo temp;
            for (ProductInfo product : dataList) {
                if (null == product || TextUtils.isEmpty(product.item_id)) {
                    continue;
                }
                // Signed out, the local map decides: a hit copies its flag and a miss clears the
                // flag.
                temp = localFavoritesList.get(product.item_id);
                if (temp != null) {
                    product.is_favorited = temp.is_favorited;
                } else {
                    if (product.is_favorited) product.is_favorited = false;
                }
            }
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setIsEnableImgPreLoad(false);
        setScrollToTopThreshold(12);
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object model) {
        switch (requestType) {
            case TYPE_CATEGORY_SECOND_THREE_FLOOR: {
                @SuppressWarnings("unchecked")
                List<CategorySecondThreeFloorRequestBean> beans = (List<CategorySecondThreeFloorRequestBean>) model;
                ArrayList<ProductInfo> mTopCategoryDataList = new ArrayList<>();
                // Each bean becomes a ProductInfo tile; beans without a category id are dropped,
                // and Integer.parseInt throws on a non-numeric id.
                for (int i = 0; i < beans.size(); i++) {
                    ProductInfo topCategoryData = new ProductInfo();
                    if (!StringUtil.isStringNull(beans.get(i).category_id)) {
                        topCategoryData.mCategoryId = Integer.parseInt(beans.get(i).category_id);
                        topCategoryData.mCategoryName = beans.get(i).category_name;
                        topCategoryData.mCategoryUrl = beans.get(i).link_url;
                        // A tile with a link URL uses the single category image; without one it
                        // needs the multi-image array, else the bean is skipped.
                        if (!StringUtil.isStringNull(topCategoryData.mCategoryUrl)) {
                            topCategoryData.mCategoryImage[0] = beans.get(i).category_image_url;
                        } else if (beans.get(i).category_muti_images_url != null) {
                            for (int j = 0; j < beans.get(i).category_muti_images_url.length; j++) {
                                topCategoryData.mCategoryImage[j] = beans.get(i).category_muti_images_url[j];
                            }

                            // Empty slots 1 and 2 are filled from the slot before, e.g. images [x,
                            // null, null] become [x, x, x]; slot 0 is never filled this way.
                            for (int j = 0; j < 3; j++) {
                                if (StringUtil.isStringNull(topCategoryData.mCategoryImage[j]) && (j > 0)) {
                                    topCategoryData.mCategoryImage[j] = topCategoryData.mCategoryImage[j - 1];
                                }
                            }
                        } else {
                            continue;
                        }

                        mTopCategoryDataList.add(topCategoryData);
                    }
                }

                // Tiles go ahead of any products already loaded.
                scrollPosition = mTopCategoryDataList.size();
                mCategoryDataLoaded = true;
                if (scrollPosition > 0) {
                    // The adapter is refreshed only if products were already present; if the
                    // product page comes later, onListDataLoaded refreshes because
                    // mCategoryDataLoaded is now true.
                    boolean notEmpty = !(dataList == null || dataList.isEmpty());

                    dataList.addAll(0, mTopCategoryDataList);
                    if (notEmpty) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (dataList != null && !dataList.isEmpty()) {
                    adapter.notifyDataSetChanged();
                }

                showListContent();
                break;
            }
            case TYPE_ITEMS_SUPPLIER_PRODUCTS:
                NarrowSearchResult result = (NarrowSearchResult) model;
                if (result != null) {
                    ArrayList<ProductInfo> items = result.productItems;
                    try {
                        // A total that is missing or not numeric throws and is ignored; a valid
                        // non-negative total is pushed to the host only when it changes.
                        int total = Integer.valueOf(((NarrowSearchResult) model).total);
                        if (total >= 0 && mTotalNum != total) {
                            mTotalNum = total;
                            setTotalNum(total);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateSupplierProducts(items);
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                // The reply holds the ids the user has favorited; an empty or null set leaves each
                // item's flag as it came with the product.
                HashSet<String> sets = (HashSet<String>) model;
                if (sets != null && sets.size() > 0) {
                    for (ProductInfo p : mFavoriteSearchDataList) {
                        p.is_favorited = sets.contains(p.item_id);
                    }
                }
                // onListDataLoaded copies the items into dataList, so clearing the buffer
                // afterwards does not remove them from the list.
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
        }
    }

    private void updateSupplierProducts(ArrayList<ProductInfo> listData) {
        if (listData == null || listData.size() <= 0) {
            // An empty first page clears the whole list, category tiles included, and shows the
            // no-result view; an empty later page ends paging.
            if (pageNow == 1) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                showNoResultView();
            } else {
                noMoreData = true;
                removeNoMoreFooter();
            }
            // isLoading is reset here because onListDataLoaded, which normally resets it, is not
            // reached on this path.
            isLoading = false;
            return;
        }

        // Logs the shop name and page number before the page is marked and appended.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("soldby/%s/%s", mShopName, new StringBuilder().append(pageNow).append("").toString(), "");
        addDataList(listData);
    }

    @Override
    public void onRequestFailed(RequestType requestType, Object model) {
        switch (requestType) {
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                // A failed category request still releases the first product page: the flag turns
                // true and any products already in dataList get shown.
                mCategoryDataLoaded = true;
                showListContent();
                adapter.notifyDataSetChanged();
                break;
            case TYPE_ITEMS_SUPPLIER_PRODUCTS:
                onLoadFailed();
                break;
            case TYPE_FAVORITES_SEARCH:
                // If the favorites lookup fails, the page is still shown, with flags as they came
                // from the products reply.
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
        }
    }

    @Override
    public boolean isProductListPage() {
        return true;
    }

    @Override
    public void onListDataLoaded(ArrayList<ProductInfo> listData) {
        isLoading = false;

        if (listData != null && dataList != null) {            // 从后台返回的产品数组，解析成功后才进行其它操作
            if (refreshActionBarListener != null) {
                refreshActionBarListener.onRefresh(true);
            }
            // A refresh replaces the whole list, category tiles included, and scrolls to the top;
            // the scroll is posted so it runs on a later pass of the message loop.
            if (isRefreshing) {// 刷新，有主动的下拉动作
                refreshComplete();

                dataList.clear();
                dataList.addAll(listData);

                adapter.notifyDataSetChanged();

                new Handler().post(new Runnable() {
                    public void run() {
                        listView.scrollToTopDirect();
                    }
                });

            } else {
                if (pageNow == 1) {
                    dataList.addAll(listData);
                    // On the first page the refresh waits until the category request has finished;
                    // the category branch refreshes if it finishes later.
                    if (mCategoryDataLoaded) {
                        // 刷新整个列表
                        adapter.notifyDataSetChanged();
                        showListContent();
                    }
                } else {
                    dataList.addAll(listData);
                    // 刷新整个列表
                    adapter.notifyDataSetChanged();
                    listView.hideLoadingMore();
                }
            }
        }
    }

    public void setTotalNum(int totalNum) {
        if (totalNum < 0) {
            return;
        }
        // Only a SupplierProductsActivity host shows the total; other hosts ignore it.
        if (getActivity() != null && getActivity() instanceof SupplierProductsActivity) {
            SupplierProductsActivity activity = (SupplierProductsActivity) getActivity();
            activity.setTotalNum(String.valueOf(totalNum));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a top category id and a positive supplier id nothing can be loaded, so the
        // no-result view is shown instead of re-syncing favorites.
        if (!TextUtils.isEmpty(mTopCategoryId) && mSupplierId > 0) {
            refreshFavoriteList();
        } else {
            showNoResultView();
        }
    }

    @Override
    public void onItemClicked(PLA_AdapterView<?> parent, View view, int position, long id) {
        ProductInfo productInfo = dataList.get(position);
        if (productInfo != null) {
            // The adapter's item type picks the target: 0 a product, 1 a category tile with a web
            // link, 2 a category tile opened as another supplier product page.
            switch (((WaterfallProductListAdapter) adapter).getItemType(position)) {
                case 0:
                    if (getActivity() != null) {
                        NativeJumper.INSTANCE.jumpProductDetail(activity, productInfo.item_id);
                    }
                    ((WaterfallProductListAdapter) adapter).setTrackPage("ThirdPart");
                    break;
                case 1:
                    String cateUrl = productInfo.mCategoryUrl;
                    // When shouldJumpActivity returns true the URL is handled there and no web
                    // view is opened.
                    if (CategoryWebViewActivity.shouldJumpActivity(getActivity(), cateUrl)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
                    intent.putExtra("url", productInfo.mCategoryUrl);
                    intent.putExtra("title", "");
                    startActivity(intent);
                    break;
                case 2:
                    // Opens this same screen for the tile's category, keeping the current supplier
                    // id.
                    Intent supplierIntent = new Intent(activity, SupplierProductsActivity.class);
                    supplierIntent.putExtra("type", 0);
                    supplierIntent.putExtra("shop_name", productInfo.mCategoryName);
                    supplierIntent.putExtra("top_category_id", productInfo.mCategoryId + "");
                    supplierIntent.putExtra("supplier_id", mSupplierId);
                    if (getActivity() != null) {
                        getActivity().startActivity(supplierIntent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
            }
        }
    }

    public int getFirstVisiblePositionWithHeaderCount() {
        // Returns 0 before the list view exists; the scroll helpers below likewise do nothing
        // then.
        if (listView != null) {
            return listView.getFirstVisiblePositionWithHeaderCount();
        }
        return 0;
    }

    public void smoothScrollBy(int distance, int duration) {
        if (null != listView) {
            listView.smoothScrollBy(distance, duration);
        }
    }

    public void smoothScrollToPositionTopMotion(int position) {
        if (null != listView) {
            listView.smoothScrollToPositionTopMotion(position);
        }
    }
}
