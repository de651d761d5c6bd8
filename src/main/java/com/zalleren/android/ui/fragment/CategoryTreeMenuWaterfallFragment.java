/*
 * A product waterfall grid for the category tree menu screen, built on
 * ProductListWaterfallFragment, that shows pages of products and loads category floor data next to
 * them. showDataList adds each page to productList and takes one of three paths: a
 * pull-to-refresh, the first page, or a later page. onRefresh and the category-data callback
 * reload category data only when no filter is on and the host activity allows categories. Taps on
 * grid cells branch on the adapter's item type to open a product detail, a web page, or another
 * category list.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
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
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;

public class CategoryTreeMenuWaterfallFragment extends ProductListWaterfallFragment implements ProductListWaterfallFragment.OnRefreshCategoryDataListener {
    /**
     * filterTag and jupiterTitlte are set together by setFilterTag and are used only in the log
     * path sent after a later page loads; both start as empty strings.
     */
    public String filterTag = "";
    public String jupiterTitlte = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("count");
        }

        return super.onCreateView(inflater, group, bundle);
    }

    public void setFilterTag(String filterTag, String jupiterTitlte) {
        this.filterTag = filterTag;
        this.jupiterTitlte = jupiterTitlte;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    private void loadItemsData() {
        HttpManager.getInstance().cancelAll(this);
        ItemQueryRequest itemQueryRequest = new ItemQueryRequest(this);
        itemQueryRequest.get(cid, page, pageSize, "6d", BaseWaterFallFragment.sort);
    }

    @Override
    public void loadListData() {
        super.loadListData();
    }

    @Override
    public void showDataList(ArrayList<ProductInfo> products) {
        // Cleared first so paging can request again even when products or productList is null and
        // nothing else here runs.
        isLoading = false;
        if (products != null && productList != null) {
            if (refreshActionBarListener != null) {
                refreshActionBarListener.onRefresh(true);
            }

            // onRefresh empties productList before the reload, so on this path addAll replaces the
            // grid's content instead of appending to it.
            if (isRefreshing) {
                this.refreshComplete();
                this.productList.addAll(products);
                this.adapter.notifyDataSetChanged();
                (new Handler()).post(new Runnable() {
                    @Override
                    public void run() {
                        CategoryTreeMenuWaterfallFragment.this.listView.scrollToTopDirect();
                    }
                });
            } else if (this.page == 1) {
                this.productList.addAll(products);
                // If category data has not arrived yet, the products are still stored, but the
                // adapter is not notified and the category view is not updated here.
                if (mCategoryDataLoaded) {
                    this.adapter.notifyDataSetChanged();
                    this.updateCategoryView();
                }

                ViewExtensionKt.visibleReport(listView);
            } else {
                this.productList.addAll(products);
                this.adapter.notifyDataSetChanged();
                this.listView.hideLoadingMore();
                // Example: jupiterTitlte "Shoes", cid "12", page 3 and filterTag "a" give
                // "narrow/Shoes_12/3?a".
                JupiterLogUtil.getInstance().sendMsgJupiterLogV2("narrow/%s_%s/%s?%s", jupiterTitlte, cid, "" + page, filterTag);
            }

        }
    }

    @Override
    public void refreshFavoriteList() {
    }

    @Override
    public void onItemClick2(PLA_AdapterView<?> parent, View view, final int positionIn, long id) {
        ProductInfo product = productList.get(positionIn);
        int type = 0;

        // The product is read before the branch, so every item type uses the productList entry at
        // the tapped position.
        type = ((WaterfallProductListAdapter)adapter).getItemType(positionIn);

        switch(type) {
            case 0://product
                Intent detailIntent = new Intent(this.mContext, ProductDetailWaterfallActivityV2.class);
                BabyTextUtil.setBabyIntent(product, detailIntent);
                detailIntent.putExtra("product_id", product.item_id);
                detailIntent.putExtra("product_forward_category_id", cid);
                if (!TextUtils.isEmpty(endTime)) {
                    detailIntent.putExtra("end_time", endTime);
                }

                // prm code prefix depends on the current sort type
                String prmCode = "-3.2.780.";
                // Example: "7d" gives "-3.2.781."; any sort type not listed keeps the "-3.2.780."
                // default, the same as "6d". The prefix and the tapped position together form the
                // prm code.
                switch(this.mSortType) {
                    case "5d":
                        prmCode = "-3.2.783.";
                        break;
                    case "6d":
                        prmCode = "-3.2.780.";
                        break;
                    case "7d":
                        prmCode = "-3.2.781.";
                        break;
                    case "4d":
                    case "4a":
                        prmCode = "-3.2.782.";
                        break;
                }

                detailIntent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode(prmCode, positionIn));
                detailIntent.putExtra("bundle_key_productinfo", product);
                // When the fragment has no activity, no screen opens, but the click is still
                // tracked below.
                if (getActivity() != null) {
                    this.getActivity().startActivity(detailIntent);
                    this.getActivity().overridePendingTransition(com.zalleren.android.R.anim.push_left_in, com.zalleren.android.R.anim.push_left_out);
                }

                // The logged price is group_buying_price when is_group_buying is set, otherwise
                // sale_price, turned into a string; cid is added to the "Category_" source label.
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Category", TrackDataManager.getInstance().generateProductTrackData("Category", product.item_id, product.item_name, product.mCategoryName, product.brand_name, (String)null, positionIn, "Category_" + cid, TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generateProductLogData(product.item_id, product.item_name, product.mCategoryName, product.brand_name, (String)null, positionIn, (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
                return;
            case 1://html
                String url = product.mCategoryUrl;
                // A true result means the URL was handled there, so the web view activity is not
                // opened.
                if (CategoryWebViewActivity.shouldJumpActivity(getActivity(), url)) {
                    break;
                }
                Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
                intent.putExtra("url", product.mCategoryUrl);
                intent.putExtra("title", "");
                startActivity(intent);
                getActivity().overridePendingTransition(com.zalleren.android.R.anim.push_left_in, com.zalleren.android.R.anim.push_left_out);
                break;
            case 2://category
                // mCategoryId is passed on as a string through String.valueOf.
                ProductListActivity.Companion.openCategoryActivity(String.valueOf(product.mCategoryId), getActivity(), product.mCategoryName);
                break;
            default:
                break;
        }
    }

    public void loadCategoryData() {
        // Reset before the request so that page 1 in showDataList does not notify the adapter
        // until the flag is set again.
        mCategoryDataLoaded = false;
        CategorySecondThreeFloorZeusRequest request = new CategorySecondThreeFloorZeusRequest(this);
        // Tags are attached only when some tag IDs are selected; the request always carries cid.
        if (!TextUtils.isEmpty(mSelectedTagIds)) {
            request.setTags(mSelectedTagIds);
        }
        request.get(cid);
    }

    @Override
    public void onRefresh() {
        // Cleared before super.onRefresh so the reloaded page in showDataList fills an empty list.
        this.productList.clear();
        super.onRefresh();
        if (!this.isFilter()) {
            if (this.canShowCategories()) {
                this.loadCategoryData();
            }
        }
    }

    @Override
    public void onRefreshCategoryData(String opType) {
        // Uses the same checks as onRefresh: no reload while a filter is on or while the host
        // forbids categories.
        if (!this.isFilter()) {
            if (this.canShowCategories()) {
                this.loadCategoryData();
            }
        }
    }

    @Override
    public void setTotalNum(int t) {
        // Negative counts are ignored, and the count is passed on as a string only when the host
        // is a CategoryTreeMenuActivity.
        if (t >= 0 && getActivity() != null && getActivity() instanceof CategoryTreeMenuActivity) {
            ((CategoryTreeMenuActivity)getActivity()).setTotalNum(String.valueOf(t));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Category data is requested here without the filter and host checks that onRefresh
        // applies.
        this.loadCategoryData();
        this.setOnRefreshCategoryDataListener(this);
        this.setListPullRefreshEnable(true, true);
    }

    /**
     * When there is no activity or the host is another type, the result is true, so category data
     * still loads.
     */
    private boolean canShowCategories() {
        if (getActivity() != null && getActivity() instanceof CategoryTreeMenuActivity) {
            return ((CategoryTreeMenuActivity)getActivity()).canShowCategories();
        }

        return true;
    }

}
