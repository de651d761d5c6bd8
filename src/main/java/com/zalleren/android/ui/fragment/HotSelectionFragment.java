/*
 * Shows hot-selection products for one category as a single-column waterfall list. Pages are
 * fetched through ItemQueryRequest with a category id, page number, page size and sort key.
 * Replies reach onRequestSuccess, which handles empty results, drops products already seen,
 * appends to or replaces dataList through onListDataLoaded, and marks the end when a page comes
 * back empty. setCurrentCid and setCurrentSort cancel pending requests and restart from an empty
 * list. HotSelectionAdapter measures the row image width once and uses it to size image preloads,
 * while HotSelectionViewHolder fills each row with name, price, discount and image and logs a
 * display event.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.IType;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemQueryRequest;
import com.zalleren.android.ui.adapter.BaseGroupAdapter;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot Selection 页面
 */
public class HotSelectionFragment extends BaseWaterFallFragment<ProductInfo> {

    /**
     * Category id sent with each request; a null or empty value is sent as "0".
     */
    private String mCurrentCid;


    /**
     * Category name used only for request logging; while it is empty, no log is sent.
     */
    private String mCurrentCName;

    /**
     * Sort key sent with every request until setCurrentSort replaces it.
     */
    private String mSort = "6d";

    private com.zalleren.android.util.GlideImageLoader mImageLoader;

    @Override
    public void loadCache() {

    }

    @Override
    public void initAdapter() {
        adapter = new HotSelectionAdapter(getActivity(), dataList);
    }

    @Override
    public void configureListView(WaterfallPullRefreshListView listView) {
    }

    @Override
    public void onItemClicked(PLA_AdapterView adapterView, View view, int position, long viewId) {
        // The clicked row's product opens its detail screen and logs a click event of type 80. The
        // logged price is the group-buying price for a group-buying product and the sale price
        // otherwise.
        ProductInfo productInfo = dataList.get(position);
        if (productInfo != null) {
            if (getActivity() != null) {
                NativeJumper.INSTANCE.jumpProductDetail(activity, productInfo.item_id);
            }

            TrackDataManager.getInstance().insertTrackData(80,
                    "track_type_enhancement", "Hot Selection",
                    TrackDataManager.getInstance().generateProductTrackData("Hot Selection",
                            productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null,
                            position, "Hot Selection_" + productInfo.item_id,
                            TrackDataManager.ACTION.ACTION_CLICK),
                    TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name,
                            productInfo.mCategoryName, productInfo.brand_name, null, position,
                            String.valueOf(productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price),
                            TrackDataManager.ACTION.ACTION_CLICK));
        }
    }

    @Override
    public void loadListData() {
        requestHotSelection();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {

        mImageLoader = new GlideImageLoader(getActivity(), R.drawable.cateloading);
        // One column per row.
        listView.setColumNumber(1);

        setBackgroundColorRes(R.color.transparent);
        initScrollToTopButton();
        // A 1-pixel-wide empty header whose height is dip_size_110px pushes the first row down by
        // that height.
        View headView = new View(getActivity());
        int footerHeight = getResources().getDimensionPixelSize(R.dimen.dip_size_110px);
        PLA_AbsListView.LayoutParams params = new PLA_AbsListView.LayoutParams(1, footerHeight);
        headView.setLayoutParams(params);
        addListHeaderView(headView);
    }

    private void requestHotSelection() {
        ItemQueryRequest request = new ItemQueryRequest(this);
        // pageNow and pageSize come from the base class.
        String cid = AppUtil.isEmptyString(mCurrentCid) ? "0" : mCurrentCid;
        request.getHotSelection(cid, pageNow, pageSize, mSort);
        if (!TextUtils.isEmpty(mCurrentCName)) {
            // The first page is logged with the name and id only; later pages add the page number
            // as a third value, so page 3 passes "3".
            if (pageNow == 1) {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("hot/%1$s_%2$s", mCurrentCName, cid, "");
            } else {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("hot/%1$s_%2$s/%3$s", mCurrentCName, cid,
                        String.valueOf(pageNow));
            }
        }
    }

    public void setCurrentCid(String cid, String categoryName) {
        mCurrentCid = cid;
        mCurrentCName = categoryName;

        // Requests tied to this fragment are cancelled first, so a late reply for the old category
        // cannot be merged into the new list. The list, the end flag and the adapter are then
        // reset before a forced reload.
        HttpManager.getInstance().cancelAll(this);
        dataList.clear();
        noMoreData = false;
        adapter.notifyDataSetChanged();
        showLoadingView();
        loadListData(true);
    }

    public void setCurrentSort(String sort) {
        // Does the same reset as setCurrentCid, except that pending requests are cancelled after
        // the list is cleared; in both orders all of it finishes before loadListData runs.
        mSort = sort;
        dataList.clear();
        noMoreData = false;
        adapter.notifyDataSetChanged();
        HttpManager.getInstance().cancelAll(this);
        showLoadingView();
        loadListData(true);
    }


    @Override
    public void onListDataLoaded(final ArrayList<ProductInfo> listData) {
        // isLoading is cleared before anything else, so another page can be requested even when
        // dataList is null.
        isLoading = false;
        if (dataList != null) {
            if (refreshActionBarListener != null) {
                refreshActionBarListener.onRefresh(true);
            }
            // A pull-to-refresh replaces the whole list, and the scroll to the top is posted so
            // that it runs after the adapter change.
            if (isRefreshing) {
                showListContent();
                refreshComplete();
                dataList.clear();
                dataList.addAll(listData);
                adapter.notifyDataSetChanged();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        listView.scrollToTopDirect();
                    }
                });
            } else {
                // Otherwise the page is appended: page 1 swaps the loading view for the list, and
                // later pages hide the load-more footer.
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
    }


    private void addDataList(ArrayList<ProductInfo> data) {
        // Only a non-empty page goes on to filtering and onListDataLoaded; page 1 enables pull
        // refresh whether or not it had data.
        if (data != null && data.size() > 0) {
            if (adapter != null) {
                filterRepeatedProduct(data);
                onListDataLoaded(data);
            }
        }
        if (pageNow == 1) {
            setListPullRefreshEnable(true, true);
        }
    }

    private void checkEnd(ArrayList<ProductInfo> data) {
        // A null or empty page marks the list as finished; a short page that still has items does
        // not.
        if (data == null || data.size() == 0) {
            noMoreData = true;
            removeNoMoreFooter();
        }
    }

    /**
     * Uses the inherited extraParams map as a record of item ids already seen: a product with a
     * new id is recorded with its name and kept, one whose id maps to a non-empty value is
     * dropped, and products without an id are kept. For example, if page 1 recorded id A, a
     * product A in page 2 is dropped before it is shown. Repeats are collected and removed after
     * the loop because removing inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    private void filterRepeatedProduct(ArrayList<ProductInfo> productInfos) {
        if (productInfos == null || productInfos.size() == 0)
            return;
        ArrayList<ProductInfo> otherList = new ArrayList<>();
        for (ProductInfo productInfo : productInfos) {
            //去重：首次出现的商品存入集合，重复的移除
            if (TextUtils.isEmpty(productInfo.item_id)) {
                continue;
            }
            if (TextUtils.isEmpty((String) extraParams.get(productInfo.item_id))) {
                extraParams.put(productInfo.item_id, productInfo.item_name);
            } else {
                otherList.add(productInfo);
            }
        }

        if (otherList.size() > 0) {
            productInfos.removeAll(otherList);
        }
    }

    @Override
    public void onRequestSuccess(RequestType requestType, Object o) {
        switch (requestType) {
            case TYPE_ITEMS_GET: {
                if (o != null && o instanceof NarrowSearchResult) {
                    NarrowSearchResult result = (NarrowSearchResult) o;
                    if (result != null) {
                        ArrayList<ProductInfo> data = result.productItems;
                        ArrayList<ProductInfo> tempCopy = new ArrayList<>();
                        if (data != null) {
                            tempCopy.addAll(data);
                        }
                        int totalSize = 0;
                        try {
                            // total arrives as a string; a missing or unparsable value leaves
                            // totalSize at 0, and the error is only printed.
                            totalSize = Integer.valueOf(((NarrowSearchResult) o).total);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The inherited handler judges empty results from the list and the total;
                        // when it returns true, the reply is treated as handled and nothing is
                        // appended.
                        if (handleEmptyResultWithSize(requestType, data, totalSize)) {
                            return;
                        }
                        // Data is appended before checkEnd runs, so a non-empty page is always
                        // shown, and only an empty page sets the end flag.
                        addDataList(data);
                        checkEnd(data);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(RequestType type, Object obj) {
        switch (type) {
            // Failures of the item query and of the category request both go to the base
            // onLoadFailed; other request types are ignored.
            case TYPE_ITEMS_GET:
            case TYPE_NEW_HOME_PAGES_CATEGORIES_GET: {
                onLoadFailed();
                break;
            }
            default:
                break;
        }
    }

    public class HotSelectionAdapter extends BaseGroupAdapter implements View.OnClickListener {
        /**
         * Rendered width of a row image in pixels; Integer.MIN_VALUE means it has not been
         * measured yet, and it is set from a bound row's image.
         */
        private int mItemWidth = Integer.MIN_VALUE;

        /**
         * Height-to-width ratio for rectangle images that have no scale of their own; for example,
         * a width of 300 gives a height of 402.
         */
        private final static float SCALE = 1.34f;

        public HotSelectionAdapter(Context context, List<ProductInfo> list) {
            super(context, list);
        }

        @Override
        public RequestBuilder<Bitmap> buildPreloadRequest(IType item) {
            // Category entries (non-zero mCategoryId) preload their first category image. Products
            // preload the grid image for their shape, "rectangle" or else "square". Any item
            // without a URL gets a request for an empty string.
            ProductInfo info = (ProductInfo) item;
            RequestBuilder<Bitmap> request;
            if (info == null) {
                request = imageLoader.beginImageLoad("", null, false);
            }else if (info.mCategoryId != 0) { // category
                request = imageLoader.beginImageLoad(info.mCategoryImage[0], null, false);
            } else {
                String shape = "rectangle".equals(info.item_img_shape) ? info.item_img_shape : "square";
                if (info.cateShapeImgs != null && info.cateShapeImgs.get("grid") != null) {
                    String url = info.cateShapeImgs.get("grid").getImgUrl(shape);
                    if (url == null)
                        request = imageLoader.beginImageLoad("", null, false);
                    else
                        request = imageLoader.beginImageLoad(url, null, false);
                } else {
                    request = imageLoader.beginImageLoad("", null, false);
                }
            }
            return request;
        }

        @Override
        public int[] computePreloadSize(IType item, int maxWidth, int maxHeight) {
            int width = mItemWidth;
            int height = mItemWidth;
            ProductInfo info = (ProductInfo) item;

            width = mItemWidth;
            if (info != null) {
                if (info.image_scale < 0) {
                    if (!"rectangle".equals(info.item_img_shape)) {
                        height = mItemWidth;
                    } else {
                        height = (int) (mItemWidth * SCALE);
                    }
                } else {
                    height = (int) (mItemWidth * info.image_scale);
                }
            }
            return new int[]{width, height};
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each new row view stores a holder in its tag, so a recycled view skips the view
            // lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_hotselection, null);
                HotSelectionViewHolder viewHolder = new HotSelectionViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            HotSelectionViewHolder holder = (HotSelectionViewHolder) convertView.getTag();
            holder.bind(position, (ProductInfo) getItem(position));
            // While the width is unmeasured, the image's width is read in a posted runnable, which
            // runs after the current layout pass.
            if (mItemWidth == Integer.MIN_VALUE) {
                final ImageView imageView = holder.mIvImg;
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        mItemWidth = imageView.getWidth();
                    }
                });
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
        }
    }

    public class HotSelectionViewHolder {
        public ImageView mIvImg;
        public TextView mTvName;
        public TextView mTvOriginalPrice;
        public TextView mTvSalePrice;
        public TextView mTvPriceOff;

        public HotSelectionViewHolder(View view) {
            mIvImg = (ImageView) view.findViewById(R.id.fsiv_item_hotselection_img);
            mTvName = (TextView) view.findViewById(R.id.tv_item_hotselection_name);
            mTvSalePrice = (TextView) view.findViewById(R.id.tv_item_hotselection_saleprice);
            mTvOriginalPrice = (TextView) view.findViewById(R.id.tv_item_hotselection_originalprice);
            mTvPriceOff = (TextView) view.findViewById(R.id.tv_item_hotselection_priceoff);
        }

        public void bind(int position, ProductInfo item) {
            if (null != item) {
                mTvName.setText(item.item_name);
                double price = 0;

                // The shown price is 0 for pay-zero items, the group-buying price for group-buying
                // items, and the sale price otherwise.
                if (item.is_pay_zero) {
                    price = 0;
                } else if (item.is_group_buying) {
                    price = item.group_buying_price;
                } else {
                    price = item.sale_price;
                }
                String salePrice = CountryExtKt.textSymbolLeftPrice(price, item.currency);
                mTvSalePrice.setText(salePrice);
                // The original price and the discount are hidden first, because the row view may
                // be recycled from a discounted row.
                mTvOriginalPrice.setVisibility(View.GONE);
                mTvPriceOff.setVisibility(View.GONE);

                double tempOriPrice = item.original_price;
                // The discount shows only when a non-zero price is below the original. For 30
                // against 40, (1 - 0.75) * 100 rounds to 25, and the row shows "25% " followed by
                // the OFF string in capitals.
                if (price != 0 && (tempOriPrice > price)) {
                    CountryExtKt.textSymbolPrice(mTvOriginalPrice, item.currency, tempOriPrice);
                    mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    mTvOriginalPrice.setVisibility(View.VISIBLE);

                    long offPercent = Math.round((1 - (price / tempOriPrice)) * 100);
                    mTvPriceOff.setText(offPercent + "% " + activity.getString(R.string.OFF).toUpperCase());
                    mTvPriceOff.setVisibility(View.VISIBLE);
                }

                float imageScale = item.image_scale;
                String itemImageShape = item.item_img_shape;
                // With a non-negative scale the shape is kept as given; with a negative scale, any
                // shape other than "rectangle" becomes "square".
                if (imageScale < 0) {
                    if (!"rectangle".equals(itemImageShape)) {
                        itemImageShape = "square";
                    }
                }
                String imageUrl = null;
                // Without a server path, the grid image for the shape is used. With one, the URL
                // is the host, then image_scale_text, "/", and the path, and the URL stays null
                // when image_scale_text is null.
                if (TextUtils.isEmpty(item.server_image_url)) {
                    if (null != item.cateShapeImgs && null != item.cateShapeImgs.get("grid")) {
                        imageUrl = item.cateShapeImgs.get("grid").getImgUrl(itemImageShape);
                    }
                } else {
                    String size = item.image_scale_text;
                    if (null != size) {
                        imageUrl = item.server_image_host + size + "/" + item.server_image_url;
                    }
                }

                mImageLoader.loadImage(imageUrl, mIvImg);
                // Every bind logs a display event of type 101, so scrolling back over a row logs
                // it again.
                TrackDataManager.getInstance().insertTrackData(101,
                        "track_type_enhancement", "Hot Selection",
                        TrackDataManager.getInstance().generateProductTrackData("Hot Selection",
                                item.item_id, item.item_name, item.mCategoryName, item.brand_name, null,
                                position, "Hot Selection_" + item.item_id,
                                TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(item.item_id, item.item_name,
                                item.mCategoryName, item.brand_name, null, position,
                                String.valueOf(item.is_group_buying ? item.group_buying_price.doubleValue() : item.sale_price),
                                TrackDataManager.ACTION.ACTION_DISPLAY));
            }
        }
    }
}
