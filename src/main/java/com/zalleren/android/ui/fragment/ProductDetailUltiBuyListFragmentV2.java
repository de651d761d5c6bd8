/*
 * Shows a paged waterfall list of products tied to one product on its detail page. The host sets
 * the product id, category, supplier and adapter flag, and then loadListData fetches page pageNow.
 * The reply passes through setBottomFinallyBuyDatas and addDataList into onListDataLoaded, and for
 * logged-in users a favorites search is sent first and the list is delivered only when it answers.
 * An empty or failed first page broadcasts ACTION_NO_PRODUCTS locally and removes the footer.
 * onResume reconciles favorite flags with changes held in LocalFavorites, and the public scroll
 * helpers forward to the list view only when it exists.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.favorite.FavoritesSearchRequest;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.ProductDetailFooter;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class ProductDetailUltiBuyListFragmentV2 extends BaseWaterFallFragment<ProductInfo> {

    private final String prmForYouMayAlsoLike = "-3.3.720.";
    private final String prmForReviewDetail = "-3.55.720.";

    private String mProductID;
    private String mProductName;
    private String mTopCategoryId;

    private int mSupplierId;

    private boolean mDataFromBabyProductDetailPage = false;

    /**
     * Holds one page of products between sending the favorites search and receiving its reply;
     * both reply paths deliver this list and then clear it, so the next page starts empty.
     */
    private final ArrayList<ProductInfo> mFavoriteSearchDataList = new ArrayList<>();

    @Override
    public void loadCache() {

    }


    @Override
    public void configureListView(final WaterfallPullRefreshListView listView) {
        // Pull-to-refresh is turned off, so the list only grows through load-more.
        this.setListPullRefreshEnable(false);
        listView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }

    @Override
    public void initAdapter() {
        // The baby-page flag is passed to the adapter only here, so
        // setDataFromBabyProductDetailPage must run before initAdapter; a later call only changes
        // the field.
        adapter = new WaterfallProductListAdapter(activity, dataList);
        ((WaterfallProductListAdapter) adapter).setDataFromBabyProductDetailPage(mDataFromBabyProductDetailPage);
        ((WaterfallProductListAdapter) adapter).setTrackPage("product.detail");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setIsEnableImgPreLoad(false);
        setScrollToTopThreshold(12);
        // The footer's supplier link opens SupplierProductsActivity with type 2 plus the current
        // category and supplier, so setTopCategoryId and setSupplierId must have been called
        // before the tap.
        productDetailFooter.setOnSupplierProductLayoutListener(new ProductDetailFooter.OnSupplierProductLayoutListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(activity, SupplierProductsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("top_category_id", mTopCategoryId);
                intent.putExtra("supplier_id", mSupplierId);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void loadListData() {
        setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
        // Requests page pageNow of requestPageSize items for mProductID; the reply comes back in
        // onRequestSuccess or onRequestFailed as TYPE_ITEM_ULTIMATELY_BUY_GET.
        new ItemUltimatelyBuyGetRequest(this).get(mProductID, pageNow, requestPageSize, false);
    }

    @Override
    public void onRequestSuccess(final RequestType type, final Object data) {
        switch (type) {
            case TYPE_ITEM_ULTIMATELY_BUY_GET:
                // A reply of any other class is ignored and leaves the list unchanged.
                if (data instanceof ItemUltimatelyBuyGetRequest.UltimatelyBuy) {
                    setBottomFinallyBuyDatas((ItemUltimatelyBuyGetRequest.UltimatelyBuy) data);
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                HashSet<String> favoriteSet = (HashSet<String>) data;
                // A null or empty favorites set leaves each product's is_favorited as the server
                // sent it, and the page is still delivered.
                if (favoriteSet != null && favoriteSet.size() > 0) {
                    for (ProductInfo product : mFavoriteSearchDataList) {
                        product.is_favorited = (favoriteSet.contains(product.item_id));
                    }
                }
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(final RequestType type, final Object data) {
        switch (type) {
            case TYPE_ITEM_ULTIMATELY_BUY_GET:
                isLoading = false;
                // A failed first page is handled like an empty one: it broadcasts the no-products
                // action, stops further loading and takes the footer off the list.
                if (pageNow == 1) {
                    Intent intent = new Intent();
                    intent.setAction("ACTION_NO_PRODUCTS");
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                    if (listView != null) {
                        listView.hideLoadingMore();
                    }
                    noMoreData = true;
                    if (activity == null)
                        return;
                    if (listView == null)
                        return;
                    listView.removeLoadMoreView(productDetailFooter);
                } else {
                    if (listView != null) {
                        listView.hideLoadingMore();
                    }
                    pageNow--;
                }
                break;
            case TYPE_FAVORITES_SEARCH:
                // When the favorites search fails, the parked page is shown with the flags it
                // arrived with.
                onListDataLoaded(mFavoriteSearchDataList);
                mFavoriteSearchDataList.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClicked(final PLA_AdapterView<?> parent, final View view,
                              final int position, final long id) {
        ProductInfo product = dataList.get(position);
        if (null != product) {
            NativeJumper.INSTANCE.jumpProductDetail(activity, product.item_id);
        }
    }

    public void scrollToTopDirect() {
        if (null != listView) {
            listView.scrollToTopDirect();
        }
    }

    public void setProductID(final String productID) {
        mProductID = productID;
    }

    public void setProductName(final String productName) {
        mProductName = productName;
    }

    public void setTopCategoryId(String topCategoryId) {
        this.mTopCategoryId = topCategoryId;
    }

    @Override
    public void setSupplierId(int supplierId) {
        this.mSupplierId = supplierId;
    }

    private void addDataList(final ArrayList<ProductInfo> products) {
        // With no adapter, the products skip favorite marking and go straight to onListDataLoaded.
        if (adapter != null) {

            // For a logged-in user the page is parked and shown only when the favorites search
            // replies; the early return keeps onListDataLoaded from running twice for the same
            // page.
            if (AppUtil.isLogin(activity)) {
                mFavoriteSearchDataList.addAll(products);
                // products is never empty here because setBottomFinallyBuyDatas only calls this
                // with at least one item; ids "a", "b" and "c" join into "a,b,c".
                StringBuilder itemsIDs = new StringBuilder(products.get(0).item_id);
                for (int i = 1; i < products.size(); i++) {
                    itemsIDs.append(",").append(products.get(i).item_id);
                }
                FavoritesSearchRequest searchRequest = new FavoritesSearchRequest(this);
                searchRequest.get(itemsIDs.toString());
                return;
            } else {
                // For a guest, the flags come straight from the local favorites store without any
                // request.
                for (ProductInfo productInfo : products) {
                    productInfo.is_favorited = LocalFavorites.getInstance().contains(productInfo.item_id);
                }
            }
        }
        onListDataLoaded(products);
    }

    private void refreshFavoriteList() {
        if (null == dataList || dataList.size() == 0)
            return;
        // For a logged-in user, the pending adds and removes from LocalFavorites are applied,
        // flipping only items whose flag disagrees, and then cleared so they are not applied
        // twice.
        if (AppUtil.isLogin(activity)) {
            HashSet<String> tmpAddList = LocalFavorites.getInstance().getTmpAddFavoritesList();
            HashSet<String> tmpRemoveList = LocalFavorites.getInstance().getTmpRemoveFavoritesList();
            for (ProductInfo product : dataList) {
                if (product.is_favorited && tmpRemoveList.contains(product.item_id)) {
                    product.is_favorited = false;
                } else if (!product.is_favorited && tmpAddList.contains(product.item_id)) {
                    product.is_favorited = true;
                }
            }
            LocalFavorites.getInstance().tmpClearAll();
        } else {
            // For a guest, the local favorite map decides: an item missing from it loses its flag,
            // and a present item takes the stored flag, while items with no id are skipped.
            ConcurrentHashMap<String, ProductInfo> map = LocalFavorites.getInstance().getFavoriteMap();
            for (ProductInfo product : dataList) {
                if (product == null || TextUtils.isEmpty(product.item_id)) {
                    continue;
                }
                ProductInfo p = map.get(product.item_id);
                if (null == p) {
                    if (product.is_favorited) {
                        product.is_favorited = false;
                    }
                } else {
                    product.is_favorited = p.is_favorited;
                }
            }
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setBottomFinallyBuyDatas(final ItemUltimatelyBuyGetRequest.UltimatelyBuy data) {
        // A null reply, a null item list and an empty item list all count as no more data.
        if (data == null || data.items == null || data.items.size() <= 0) {
            // On page 1, any list already shown is cleared before the no-products broadcast.
            if (pageNow == 1) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.setAction("ACTION_NO_PRODUCTS");
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                if (listView != null) {
                    listView.hideLoadingMore();
                }
                noMoreData = true;
            } else {
                noMoreData = true;
            }
        } else {
            addDataList(data.items);
            return;
        }
        // This point is reached only on the no-data path, and the footer is removed only once both
        // the activity and the list view exist.
        isLoading = false;
        if (activity == null)
            return;
        if (listView == null)
            return;
        listView.removeLoadMoreView(productDetailFooter);
    }

    public void setDataFromBabyProductDetailPage(boolean dataFromBabyProductDetailPage) {
        mDataFromBabyProductDetailPage = dataFromBabyProductDetailPage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The favorite flags are synced again on every resume, so changes made on other screens
        // show when the user returns.
        refreshFavoriteList();
    }

    @Override
    public void onDestroy() {
        // Drops any page that is still waiting for a favorites reply.
        mFavoriteSearchDataList.clear();
        super.onDestroy();
    }

    public int getFirstVisiblePositionWithHeaderCount() {
        if (null != listView) {
            return listView.getFirstVisiblePositionWithHeaderCount();
        }
        // Returns 0 before the list view exists.
        return 0;
    }

    public int getYouMayAlsoLikeDataCount() {
        return null != dataList ? dataList.size() : 0;
    }

    public void smoothScrollToPositionTopMotion(int position) {
        if (null != listView) {
            listView.smoothScrollToPositionTopMotion(position);
        }
    }

    public void smoothScrollBy(int distance, int duration) {
        if (null != listView) {
            listView.smoothScrollBy(distance, duration);
        }
    }

    public void smoothScrollToPosition(int position) {
        if (null != listView) {
            listView.smoothScrollToPosition(position);
        }
    }

}
