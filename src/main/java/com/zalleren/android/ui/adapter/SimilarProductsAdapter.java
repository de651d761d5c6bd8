/*
 * RecyclerView adapter that shows products similar to a parent product, each with a photo, a
 * struck-through original price and a sale price. The constructor fixes the photo aspect scale
 * from the parent product's image shape. bind picks the photo URL, sets a tap handler that opens
 * the product detail screen and logs a click, and logs a display event. The IViewVisibility
 * methods let the host report whether the list is on screen; while it is visible and reportable,
 * every bind logs a display event. The list is held by reference, not copied, and setData swaps it
 * and refreshes every row.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.Map;

public class SimilarProductsAdapter extends RecyclerView.Adapter<SimilarProductsAdapter.ViewHolder> implements IViewVisibility {

    public Context          mContext;
    public ProductInfo      mProductInfo;
    public ArrayList<ProductInfo>       mData;
    public GlideImageLoader mImageLoader;

    /**
     * Set once in the constructor: 1.351351 when the parent product's shape is "rectangle",
     * otherwise 1. It is passed to FixedShapeImageView and also selects the photo size segment in
     * bind.
     */
    public float mScale;

    /**
     * Starts INVISIBLE so that the first setViewVisibility(View.VISIBLE) counts as a reappearance.
     */
    public int     mVisibility     = View.INVISIBLE;
    public boolean mReAppear       = false;
    public boolean mReportable     = true;

    public SimilarProductsAdapter(Context context, ProductInfo productInfo, ArrayList<ProductInfo> list) {
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext);
        mProductInfo = productInfo;
        // productInfo must be non-null. TextUtils.equals accepts a null shape, which gives scale
        // 1.
        if(TextUtils.equals("rectangle", productInfo.cate_item_img_shape)) {
            mScale = 1.351351F;
        } else {
            mScale = 1f;
        }
        mData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_similar_products, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getViewVisibility() {
        return mVisibility;
    }

    @Override
    public void setViewVisibility(int visibility) {
        // True only for an INVISIBLE to VISIBLE change. For example, GONE to VISIBLE or VISIBLE to
        // VISIBLE gives false, and any later call clears the flag again.
        mReAppear = (mVisibility == View.INVISIBLE) && (visibility == View.VISIBLE);
        mVisibility = visibility;
    }

    @Override
    public boolean reAppear() {
        return mReAppear;
    }

    @Override
    public void setReportable(boolean able) {
        mReportable = able;
    }

    @Override
    public boolean reportable() {
        return mReportable;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return (mData == null) ? 0 : mData.size();
    }

    public void setData(ArrayList<ProductInfo> list) {
        mData = list;
        // Rebinding every row also runs the display tracking in bind again for all rows that get
        // bound while visible.
        notifyDataSetChanged();
    }

    public ProductInfo getItemData(int position) {
        // Returns null only when there is no list. An out-of-range position still throws from
        // ArrayList.get.
        return (mData == null) ? null : mData.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public FixedShapeImageView mFsivPhoto;
        public TextView            mTvOriginalPrice;
        public TextView            mTvSalePrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mFsivPhoto = (FixedShapeImageView) itemView.findViewById(R.id.fsiv_item_similar_products_photo);
            mTvOriginalPrice = (TextView) itemView.findViewById(R.id.tv_item_similar_products_originalprice);
            mTvSalePrice = (TextView) itemView.findViewById(R.id.tv_item_similar_products_saleprice);
        }

        /**
         * Reads the row's product from the outer adapter, so it always reflects the current mData.
         */
        public void bind(int position) {

            final ProductInfo productInfo = SimilarProductsAdapter.this.getItemData(position);
            // Also guards against a null element inside the list.
            if(productInfo == null) {
                return;
            }

            // The first row has no left padding and later rows get the divider width. Both
            // branches are needed because holders are recycled across positions.
            if(position > 0) {
                itemView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.product_detail_new_border_divider), 0, 0, 0);
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }

            // Example: mScale 1.351351 gives "296x396" and mScale 1 gives "296x296". The value
            // becomes a path segment of the server URL.
            String photoSize = (mScale > 1f) ? "296x396" : "296x296";

            String photoUrl = null;
            mFsivPhoto.setScale(mScale);

            // With no server path, the "grid" entry of cateShapeImgs supplies a URL for the
            // product's shape. Otherwise the URL is built as host + size + "/" + path. For
            // example, host "h/" with path "a.jpg" at scale 1.35 gives "h/296x396/a.jpg". No
            // separator is added after the host.
            if (TextUtils.isEmpty(productInfo.server_image_url)) {
                if (productInfo.cateShapeImgs != null && productInfo.cateShapeImgs.get("grid") != null) {
                    photoUrl = productInfo.cateShapeImgs.get("grid").getImgUrl(productInfo.cate_item_img_shape);
                }

            } else {
                photoUrl = new StringBuilder().append(productInfo.server_image_host).append(photoSize).append("/")
                        .append(productInfo.server_image_url).toString();
            }

            if (TextUtils.isEmpty(photoUrl)) {
                // With no usable URL, the placeholder resource is shown instead of any image left
                // from a recycled row.
                mFsivPhoto.setImageDrawable(null);
                mFsivPhoto.setImageResource(mImageLoader.getPlaceHolderResId());
            } else {
                mImageLoader.loadImage(photoUrl, mFsivPhoto, mImageLoader);
            }

            // setFlags replaces all existing paint flags, leaving only strike-through and
            // anti-aliasing.
            mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            AppUtil.setProductPrice(productInfo, productInfo.original_price, mTvOriginalPrice);
            AppUtil.setProductPrice(productInfo, productInfo.sale_price, mTvSalePrice);

            // A new listener is attached on each bind so it captures this bind's position and
            // product, not those of an earlier row.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps do nothing unless the context is an Activity, because
                    // overridePendingTransition needs one.
                    if(!(SimilarProductsAdapter.this.mContext instanceof Activity)) {
                        return;
                    }

                    Intent intent = new Intent(SimilarProductsAdapter.this.mContext, ProductDetailWaterfallActivityV2.class);
                    // The reference code combines the fixed page prefix with the row position.
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.3.735.", position));
                    intent.putExtra("product_id", productInfo.item_id);
                    intent.putExtra("bundle_key_productinfo", productInfo);

                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    // The page label uses the parent product, e.g. cid 12 and item 345 give
                    // "Similar Products_12_345".
                    Map<String, String> trackMap = TrackDataManager.getInstance().generateProductTrackData("Product"
                            , productInfo.item_id
                            , productInfo.item_name
                            , productInfo.mCategoryName
                            , productInfo.brand_name
                            , null
                            , position
                            , new StringBuilder().append("Similar Products_").append(mProductInfo.cid).append("_").append(mProductInfo.item_id).toString()
                            , TrackDataManager.ACTION.ACTION_CLICK);

                    // Group-buy items report group_buying_price, which must be non-null when
                    // is_group_buying is true. For example, 19.9 becomes the log string "19.9".
                    double fBestPrice = productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price;
                    String logParam = new StringBuilder().append(fBestPrice).append("").toString();
                    // Click events use type 80 and display events use type 101. Both are sent
                    // under "track_type_enhancement".
                    TrackDataManager.getInstance().insertTrackData(80
                            , "track_type_enhancement"
                            , "Product"
                            , trackMap
                            , TrackDataManager.getInstance().generateProductLogData(productInfo.item_id
                                    , productInfo.item_name
                                    , productInfo.mCategoryName
                                    , productInfo.brand_name
                                    , null
                                    , position
                                    , logParam
                                    , TrackDataManager.ACTION.ACTION_CLICK));
                }
            });

            // Runs on every bind, so scrolling a row back into view logs another display event
            // while the list is visible.
            if(reportable() && mVisibility == View.VISIBLE) {
                Map<String, String> trackMap = TrackDataManager.getInstance().generateProductTrackData("Product"
                        , productInfo.item_id
                        , productInfo.item_name
                        , productInfo.mCategoryName
                        , productInfo.brand_name
                        , null
                        , position
                        , new StringBuilder().append("Similar Products_").append(mProductInfo.cid).append("_").append(mProductInfo.item_id).toString()
                        , TrackDataManager.ACTION.ACTION_DISPLAY);

                double fBestPrice = productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price;
                String logParam = new StringBuilder().append(fBestPrice).append("").toString();
                TrackDataManager.getInstance().insertTrackData(101
                        , "track_type_enhancement"
                        , "Product"
                        , trackMap
                        , TrackDataManager.getInstance().generateProductLogData(productInfo.item_id
                                , productInfo.item_name
                                , productInfo.mCategoryName
                                , productInfo.brand_name
                                , null
                                , position
                                , logParam
                                , TrackDataManager.ACTION.ACTION_DISPLAY));
            }
        }
    }
}
