/*
 * Splits a product list into pages of six for a ViewPager, showing each page as a grid of product
 * cells. instantiateItem slices the list for a page and hands the slice to GridViewHolder.bind,
 * which sets a new YmalGridAdapter on that page's grid and, after layout, resizes an enclosing
 * HorizontalViewPager to the tallest grid measured so far. YmalGridAdapter.ViewHolder fills each
 * cell with name, price and image, records a display tracking event, and on tap opens
 * ProductDetailWaterfallActivityV2 and records a click event. setData must be called before the
 * pager needs pages, since getCount reads mDatas.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.InbuildGridView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ProductReferenceManager;

import outline.common.text.helper.MessageBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ProductYouMayAlsoLikePagerAdapter extends PagerAdapter {

    public Context mContext;
    /**
     * Page size that getCount divides the list by.
     */
    public static final int PAGE_COUNT = 6;

    /**
     * Inflated page views keyed by page index, so a page the pager recreates reuses its view and
     * GridViewHolder; when an entry is gone, instantiateItem inflates a new one.
     */
    public WeakHashMap<Integer , View> mViewPagerCache = new WeakHashMap<>();
    public ArrayList<ProductInfo> mDatas;
    /**
     * Tallest grid height measured so far, in pixels, shared by all pages; it only grows and
     * nothing here resets it, not even setData.
     */
    public int mHeight = 0;

    public int getHeight() {
        return mHeight;
    }

    public ProductYouMayAlsoLikePagerAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); //删除页卡
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        GridViewHolder gridViewHolder;
        // On a cache miss the layout is inflated with attachToRoot false because addView below
        // attaches it; the holder rides on the view's tag for later reuse.
        if(mViewPagerCache.get(position) == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_viewpager_youmayalsolike, container, false);
            gridViewHolder = new GridViewHolder(view);
            view.setTag(gridViewHolder);
            mViewPagerCache.put(position, view);
        } else {
            view = mViewPagerCache.get(position);
            gridViewHolder = (GridViewHolder) view.getTag();
        }
        // Both paths add the view; destroyItem removes it, so a cached view is detached again
        // before it can be re-added.
        container.addView(view);
        // Example: 13 products, position 2 gives endIndex 18, clamped to 13, so the page binds
        // subList(12, 13), a single product.
        int endIndex = (position+1) * 6;
        if(endIndex > mDatas.size()) {
            endIndex = mDatas.size();
        }
        gridViewHolder.bind(mDatas.subList((position * 6) , endIndex));
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page View itself as the key object, so identity is the whole
        // test.
        if(arg0 == arg1) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemPosition(Object object) {
        // Always recreate pages when the data set changes
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        if (mDatas == null || mDatas.isEmpty()) {
            return 0;
        }
        // Rounds up. Example: 12 products gives 2 * 6 == 12, so 2 pages; 13 products gives 2 * 6
        // != 13, so 13 / 6 + 1 = 3 pages.
        if((mDatas.size() / PAGE_COUNT) * PAGE_COUNT == (mDatas.size())) {
            return mDatas.size() / PAGE_COUNT;
        }
        return mDatas.size() / PAGE_COUNT + 1;
    }

    /**
     * Keeps the list by reference; nothing in this class calls notifyDataSetChanged.
     */
    public void setData(ArrayList<ProductInfo> data) {
        mDatas = data;
    }

    /**
     * Holds one page's grid; bind is called on every instantiateItem, including for a reused
     * cached view.
     */
    public class GridViewHolder {

        public InbuildGridView mGridView;

        public GridViewHolder(View itemView) {
            mGridView = itemView.findViewById(R.id.igv_item_viewpager_ymal);
        }

        public void bind(List<ProductInfo> datas){
            // A fresh adapter is built on each bind around a subList view of mDatas.
            YmalGridAdapter ymalGridAdapter = new YmalGridAdapter(mContext, datas);
            mGridView.setAdapter(ymalGridAdapter);
            mGridView.forceLayout();
            // Posted so the height is read after the grid has been laid out with its new adapter.
            mGridView.post(new Runnable() {
                @Override
                public void run() {
                    int measuredHeight = mGridView.getMeasuredHeight();
                    // Keeps the maximum across pages, so a short last page does not shrink the
                    // pager.
                    mHeight = measuredHeight > mHeight ? measuredHeight : mHeight;
                    // The grid's grandparent is only resized when it is a HorizontalViewPager, and
                    // only when its height differs from the stored maximum.
                    if(mGridView.getParent().getParent() instanceof HorizontalViewPager){
                        HorizontalViewPager rootView = (HorizontalViewPager) mGridView.getParent().getParent();
                        if (rootView.getHeight() != mHeight) {
                            rootView.setHeight(mHeight);
                        }
                    }
                }
            });
        }
    }

    /**
     * Grid adapter for one page's products; static, so it reaches the outer adapter only through
     * the list it is given.
     */
    public static class YmalGridAdapter extends BaseAdapter {
        public Context mContext;
        public List<ProductInfo> mDatas;
        public GlideImageLoader mImageLoader;

        public YmalGridAdapter(Context mContext, List<ProductInfo> datas) {
            this.mContext = mContext;
            this.mDatas = datas;
            mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public ProductInfo getItem(int position) {
            // Returns null when no list was given; ViewHolder.bind returns early for a null
            // product.
            return mDatas == null ? null : mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_grid_youmayalsolike, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bind(getItem(position), position);
            return convertView;
        }

        public class ViewHolder {
            public View mParent;
            public FixedShapeImageView mFsivPhoto;
            public TextView mTvName;
            public TextView mTvPrice;

            public ViewHolder(View parent){
                mParent = parent;
                mFsivPhoto = parent.findViewById(R.id.fsiv_item_grid_ymal_photo);
                mTvName = parent.findViewById(R.id.tv_item_grid_ymal_name);
                mTvPrice = parent.findViewById(R.id.tv_item_grid_ymal_price);
            }

            public void bind(final ProductInfo product, final int position) {
                if(product == null) {
                    return;
                }
                mTvName.setText(product.item_name);
                // The currency code is read from stored preferences on every bind, so a changed
                // currency shows on the next bind.
                String countryCode = FileUtil.loadString("pref_currency");
                CountryExtKt.textSymbolLeftPrice(mTvPrice, countryCode, product.sale_price);
                mFsivPhoto.setScale(1.0f, false);
                float imgScale = product.image_scale;
                String defaultImgUrl = product.item_img_shape;
                // A negative image_scale switches the shape to "square" unless it is already
                // "rectangle"; example: scale -1 with shape "circle" becomes "square", with
                // "rectangle" stays "rectangle". The shape is only used by the grid lookup below.
                if(imgScale < 0.0f && !TextUtils.equals("rectangle", defaultImgUrl)){
                    defaultImgUrl = "square";
                }
                String imgUrl = "";
                // A server image path wins: the URL is host, scale text and "/" joined by
                // MessageBuilder.appendParts, then the path. If the scale text is null, imgUrl
                // stays empty and the placeholder is shown.
                if (!TextUtils.isEmpty(product.server_image_url)) {
                    String img_scale_text = product.image_scale_text;
                    if (img_scale_text != null) {
                        StringBuilder builder = new StringBuilder();
                        MessageBuilder.appendParts(builder, product.server_image_host, img_scale_text, "/");
                        imgUrl = builder.append(product.server_image_url).toString();
                    }
                } else {
                    // Otherwise the "grid" entry of cateShapeImgs picks a URL for the chosen
                    // shape; a missing map or entry leaves imgUrl empty.
                    if(product.cateShapeImgs != null && product.cateShapeImgs.get("grid") != null){
                        imgUrl = product.cateShapeImgs.get("grid").getImgUrl(defaultImgUrl);
                    }
                }
                if(TextUtils.isEmpty(imgUrl)) {
                    // to avoid showing stale image when recycling view
                    mFsivPhoto.setImageDrawable(null);
                    mFsivPhoto.setImageResource(mImageLoader.getPlaceHolderResId());
                } else {
                    mImageLoader.loadImage(imgUrl, mFsivPhoto, mImageLoader);
                }
                // The listener is replaced on every bind so it captures this cell's current
                // product and position.
                mParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast to Activity below for the transition animation needs an
                        // Activity context; any other context makes the tap do nothing.
                        if (!(mContext instanceof Activity)){
                            return;
                        }
                        Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                        // position is the cell index within this page's grid, 0 to 5, not the
                        // index in the full list.
                        intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.3.720.", position));
                        intent.putExtra("product_id", product.item_id);
                        intent.putExtra("bundle_key_productinfo", product);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                        // Click tracking map, later stored as event 80 together with log data
                        // built from the same product fields.
                        Map<String, String> products = TrackDataManager.getInstance().generateProductTrackData(
                                "Product",
                                product.item_id, product.item_name, product.mCategoryName, product.brand_name,
                                null, position, "Product_You May Also Like", TrackDataManager.ACTION.ACTION_CLICK);
                        TrackDataManager.getInstance().insertTrackData(80,
                                "track_type_enhancement", "Product", products,
                                TrackDataManager.getInstance().generateProductLogData(
                                        product.item_id, product.item_name, product.mCategoryName, product.brand_name,
                                        null, position,
                                        MessageBuilder.formatPrice(new StringBuilder(), (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price), ""),
                                        TrackDataManager.ACTION.ACTION_CLICK));
                    }
                });
                // A display event is recorded on every bind, so a rebound cell, for example after
                // page recreation or view recycling, records another display. The logged price is
                // group_buying_price when is_group_buying is set, otherwise sale_price.
                TrackDataManager.getInstance().insertTrackData(101,
                        "track_type_enhancement", "Product", TrackDataManager.getInstance().generateProductTrackData(
                                "Product",
                                product.item_id, product.item_name, product.mCategoryName, product.brand_name,
                                null, position, "Product_You May Also Like", TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(
                                product.item_id, product.item_name, product.mCategoryName, product.brand_name,
                                null, position,
                                MessageBuilder.formatPrice(new StringBuilder(), (product.is_group_buying ? product.group_buying_price.doubleValue() : product.sale_price), ""),
                                TrackDataManager.ACTION.ACTION_DISPLAY));
            }
        }

    }
}
