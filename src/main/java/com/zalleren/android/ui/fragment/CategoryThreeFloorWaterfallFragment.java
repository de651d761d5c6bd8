/*
 * Shows the products of a third-level category as a waterfall list, loads that category's data,
 * and opens the right screen when an item is tapped. onViewCreated runs loadCategoryData with the
 * mCategoryId present at that moment, so a cid given to setCid afterwards only affects later
 * loads. Paged results arrive in showDataList, which appends to the mProductList shared with
 * ProductListWaterfallFragment. A pull refresh clears that list and lets the refresh branch
 * rebuild it. Reloads of category data, from a refresh or from the superclass callback, are
 * skipped while isFilter() is true.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryThreeFloorActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;

public class CategoryThreeFloorWaterfallFragment extends ProductListWaterfallFragment implements ProductListWaterfallFragment.OnRefreshCategoryDataListener {

    @Override
    public void showDataList(ArrayList<ProductInfo> dataList) {
        // mIsLoading is cleared before any check, so a later page can still be requested when
        // dataList is null.
        mIsLoading = false;
        // With a null result or no product list, nothing is appended and the action bar listener
        // is not called.
        if (null != dataList && null != this.mProductList) {
            if (null != this.mRefreshActionBarListener) {
                this.mRefreshActionBarListener.onRefresh(true);
            }
            // onRefresh cleared mProductList, so addAll here replaces the old rows rather than
            // adding to them.
            if (mIsRefresh) {
                this.showListView();
                this.refreshComplete();
                this.mProductList.addAll(dataList);
                this.mAdapter.notifyDataSetChanged();
                // The scroll is posted to the handler so it runs after the current pass, once the
                // adapter change has been handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CategoryThreeFloorWaterfallFragment.this.mWaterfallListView.scrollToTopDirect();
                    }
                });
            } else {
                // Page 1 outside a refresh is the first load, so the list is shown. Later pages
                // only hide the load-more footer.
                if (this.mPageIndex == 1) {
                    this.mProductList.addAll(dataList);
                    this.mAdapter.notifyDataSetChanged();
                    this.showListView();
                } else {
                    this.mProductList.addAll(dataList);
                    this.mAdapter.notifyDataSetChanged();
                    this.mWaterfallListView.hideLoadingMore();
                }
            }
        }
    }

    private void loadItemsData() {
        // The item query uses sort "6d" and the shared sQueryParams. Requests registered for this
        // fragment with HttpManager are cancelled first.
        HttpManager.getInstance().cancelAll(this);
        new ItemQueryRequest(this).get(mCategoryId, mPageIndex, mPageSize, "6d", sQueryParams);
    }

    public void loadCategoryData() {
        // The loaded flag is reset before each category request. Selected tags are sent only when
        // some exist.
        this.mCategoryDataLoaded = false;
        CategorySecondThreeFloorZeusRequest request = new CategorySecondThreeFloorZeusRequest(this);
        if (this.mSelectedTagIds != null) {
            request.setTags(this.mSelectedTagIds);
        }
        request.get(this.mCategoryId, mCategoryRequestArg, this.mCategoryRequestOption);
    }

    @Override
    public void refreshFavoriteList() {
    }

    @Override
    public void loadListData(){
        super.loadListData();
    }

    @Override
    public void onRefresh() {
        // This clear must come before super.onRefresh so that showDataList's refresh branch
        // rebuilds the list from empty.
        this.mProductList.clear();
        super.onRefresh();
        if (!isFilter()) {
            this.loadCategoryData();
        }
    }

    @Override
    public void onRefreshCategoryData(String categoryTree) {
        if (!isFilter()) {
            this.loadCategoryData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadCategoryData();
        // The listener is registered after the first load, so the superclass callback only drives
        // reloads after that.
        setOnRefreshCategoryDataListener(this);
        this.setListPullRefreshEnable(true, true);
    }

    public void setCid(String cid) {
        mCategoryId = cid;
    }

    @Override
    public void setTotalNum(int totalNum){
        // Negative totals are ignored. Valid totals reach the host only when it is a
        // CategoryThreeFloorActivity, passed as a string.
        if (totalNum >= 0){
            if (getActivity() != null && getActivity() instanceof CategoryThreeFloorActivity){
                ((CategoryThreeFloorActivity) getActivity()).setTotalNum(String.valueOf(totalNum));
            }
        }
    }

    @Override
    public void onItemClick2(PLA_AdapterView<?> parent, View view, int position, long id) {
        // position indexes mProductList directly, so adapter positions must match list indices.
        ProductInfo productInfo = mProductList.get(position);
        // Type 0 opens product detail, 1 a URL, and 2 a subcategory list. Any other type does
        // nothing.
        switch (((WaterfallProductListAdapter) mAdapter).getItemType(position)) {
            case 0:
                Intent detailIntent = new Intent(this.mContext, ProductDetailWaterfallActivityV2.class);
                BabyTextUtil.setBabyIntent(productInfo, detailIntent);
                detailIntent.putExtra("product_id", productInfo.item_id);
                detailIntent.putExtra("product_forward_category_id", this.mCategoryId);
                if (!TextUtils.isEmpty(endTime)){
                    detailIntent.putExtra("end_time", endTime);
                }
                String sortPrmCode = "";
                // "6d" and any unlisted sort share the default code, and "4d" and "4a" share one
                // code. For example, "7d" gives "-3.2.781.", which getPagePrmCode combines with
                // the position.
                switch(mSortType){
                    case "6d":
                    default:
                        sortPrmCode = "-3.2.780.";
                        break;
                    case "7d":
                        sortPrmCode = "-3.2.781.";
                        break;
                    case "4d":
                        sortPrmCode = "-3.2.782.";
                        break;
                    case "4a":
                        sortPrmCode = "-3.2.782.";
                        break;
                    case "5d":
                        sortPrmCode = "-3.2.783.";
                        break;
                }
                detailIntent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode(sortPrmCode, position));
                detailIntent.putExtra("bundle_key_productinfo", productInfo);
                // The screen is skipped when the fragment is detached, but the click is still
                // tracked. The tracked price is group_buying_price when is_group_buying is set,
                // otherwise sale_price.
                if (getActivity() != null) {
                    getActivity().startActivity(detailIntent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

                //track数据
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Category",
                        TrackDataManager.getInstance().generateProductTrackData("Category", productInfo.item_id,
                                productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, "Category_" + mCategoryId,
                                TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name,
                                productInfo.mCategoryName, productInfo.brand_name, null, position,
                                (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "",
                                TrackDataManager.ACTION.ACTION_CLICK));
                break;
            case 1:
                String adUrl = productInfo.mCategoryUrl;
                // The web page opens, with an empty title, only when shouldJumpActivity returns
                // false for the URL.
                if (!CategoryWebViewActivity.shouldJumpActivity(getActivity(), adUrl)) {
                    Intent webIntent = new Intent(getActivity(), CategoryWebViewActivity.class);
                    webIntent.putExtra("url", productInfo.mCategoryUrl);
                    webIntent.putExtra("title", "");
                    startActivity(webIntent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;

            case 2:
                // mCategoryId on the item is converted to a string for the product list screen.
                ProductListActivity.Companion.openCategoryActivity(String.valueOf(productInfo.mCategoryId), getActivity(), productInfo.mCategoryName);
                break;
        }
    }

}
