/*
 * Binds a horizontal strip of home-page product cards, either new products or group buy; the type
 * passed to the constructor is fixed for the adapter and picks both the inflated layout and the
 * list name used in tracking. Products are appended through addData or removed through clearData,
 * and each call redraws the whole list. Binding a card sets its spacing, price text and cover
 * image, attaches a click that opens product detail and logs a click event, and logs a display
 * event when the IViewVisibility state allows it. The host drives that state through
 * setViewVisibility and setReportable, and the Context must be an Activity because clicks cast it
 * to one.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.view.SelectableRoundedImageView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewHomeHorizontalProductsItemAdapter extends RecyclerView.Adapter<NewHomeHorizontalProductsItemAdapter.NewProductsViewHolder> implements IViewVisibility {

    /**
     * Item-type values for the constructor; code compares only against NEW_HOME_TYPE_GROUP_BUY, so
     * any other value behaves as new products.
     */
    public static final int NEW_HOME_TYPE_NEW_PRODUCTS = 0x01;// 新品
    public static final int NEW_HOME_TYPE_GROUP_BUY = 0x02;// 团购
    public int mNewHomeItemType;
    public GlideImageLoader mImageLoader;
    public Context mContext;
    public List<ProductInfo> mProductInfoList = new ArrayList<>();

    /**
     * Display-tracking state read on every bind; it starts VISIBLE and reportable, so cards log
     * displays until the host changes it.
     */
    public int mVisibility = View.VISIBLE;
    public boolean mReAppear = false;
    public boolean mReportable = true;

    public NewHomeHorizontalProductsItemAdapter(Context context, int newHomeItemType) {
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        mNewHomeItemType = newHomeItemType;
    }

    /**
     * Appends rather than replaces, so a caller wanting a fresh list calls clearData first; the
     * full-list notify rebinds every visible card, which also fires display tracking for each of
     * them again.
     */
    public void addData(List<ProductInfo> productInfos) {
        mProductInfoList.addAll(productInfos);
        notifyDataSetChanged();
    }

    public void clearData() {
        mProductInfoList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mProductInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the base class's single view type; layout variation comes from
        // mNewHomeItemType in onCreateViewHolder, not from the position.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(NewProductsViewHolder holder, final int position) {
        final ProductInfo productInfo = mProductInfoList.get(position);
        FileUtil.loadString(mContext, "pref_currency");
        //correct margin
        ViewGroup.MarginLayoutParams layoutParams=((ViewGroup.MarginLayoutParams)holder.rootView.getLayoutParams());
        if(position==0){
            layoutParams.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_24px));
        }else {
            layoutParams.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
        }
        holder.rootView.setLayoutParams(layoutParams);
        String priceText = "";
        // Price precedence: a pay-zero product shows 0 in its currency even when it is also
        // group-buying; otherwise group_buying_price is unboxed with doubleValue and must be
        // non-null while is_group_buying is set; otherwise sale_price is shown.
        if (productInfo.is_pay_zero) {
            priceText = CountryExtKt.textSymbolLeftPrice(0, productInfo.currency);
        } else {
            priceText = productInfo.is_group_buying ?
                    CountryExtKt.textSymbolLeftPrice(productInfo.group_buying_price.doubleValue(), productInfo.currency) :
                    CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
        }
        holder.salesPrice.setText(priceText);
        String main_img_url = null;
        // The URL is plain concatenation of host, scale text, a slash and the image path; for
        // example host "h/", scale "w200" and path "a.jpg" give "h/w200/a.jpg". A null path leaves
        // the URL null and falls through to the placeholder.
        if (productInfo.server_image_url != null) {
            main_img_url = productInfo.server_image_host + productInfo.image_scale_text + "/" + productInfo.server_image_url;
        }
        if (!TextUtils.isEmpty(main_img_url)) {
            mImageLoader.loadImage(main_img_url, holder.coverImage);
        } else {
            // Clearing the drawable before setting the placeholder drops whatever image a recycled
            // holder was still showing.
            holder.coverImage.setImageDrawable(null);
            holder.coverImage.setImageResource(mImageLoader.getPlaceHolderResId());
        }

        // position and productInfo are captured at bind time, so a click reports the slot the card
        // had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                intent.putExtra("product_id", productInfo.item_id);
                intent.putExtra("bundle_key_productinfo", productInfo);
                // The prm code is built from the page prefix and the card's position, and the
                // whole ProductInfo travels with the intent beside its id.
                intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.1.714.", position));
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                Map<String, String> extraInfos = TrackDataManager.getInstance().generateProductTrackData("Home",
                        productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, mNewHomeItemType == NEW_HOME_TYPE_GROUP_BUY ? "Home_Group Buy" : "Home_New Products", TrackDataManager.ACTION.ACTION_CLICK);
                // The logged price is chosen by is_group_buying alone, so for a pay-zero product
                // it can differ from the 0 shown on the card.
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Home", extraInfos,
                        TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "", TrackDataManager.ACTION.ACTION_CLICK));
            }
        });

        // Display events fire on each bind, not once per product: a card scrolled off and back is
        // rebound and logged again, and nothing is logged while the host marks the strip
        // non-reportable or not VISIBLE.
        if (reportable() && getViewVisibility() == View.VISIBLE) {
            Map<String, String> extraInfos = TrackDataManager.getInstance().generateProductTrackData("Home",
                    productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, mNewHomeItemType == NEW_HOME_TYPE_GROUP_BUY ? "Home_Group Buy" : "Home_New Products", TrackDataManager.ACTION.ACTION_DISPLAY);
            TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "Home", extraInfos,
                    TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, position, (productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price) + "", TrackDataManager.ACTION.ACTION_DISPLAY));
        }
    }

    @Override
    public NewProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the adapter-wide type, so every holder of one adapter uses
        // the same layout.
        int layoutId = mNewHomeItemType == NEW_HOME_TYPE_GROUP_BUY ?
                R.layout.item_group_buy_product_detail : R.layout.item_new_products_detail;
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new NewProductsViewHolder(view);
    }


    @Override
    public int getViewVisibility() {
        return mVisibility;
    }

    @Override
    public boolean reAppear() {
        return mReAppear;
    }

    @Override
    public boolean reportable() {
        return mReportable;
    }

    @Override
    public void setReportable(boolean report) {
        mReportable = report;
    }

    @Override
    public void setViewVisibility(int value) {
        // 如果从不可见到可见，那么需要重新上报
        mReAppear = mVisibility == View.INVISIBLE && value == View.VISIBLE;
        // The comparison above must read the old mVisibility before this overwrite; mReAppear is
        // true only for an INVISIBLE to VISIBLE step, so GONE to VISIBLE or a repeated VISIBLE
        // call leaves it false.
        mVisibility = value;
    }


    public static class NewProductsViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootView;
        public SelectableRoundedImageView coverImage;
        public TextView salesPrice;

        public NewProductsViewHolder(View itemView) {
            super(itemView);
            // Both item layouts must contain a LinearLayout with id root_view, because
            // onBindViewHolder casts its layout params to MarginLayoutParams to set the start
            // margin.
            rootView=(LinearLayout) itemView.findViewById(R.id.root_view);
            coverImage = (SelectableRoundedImageView) itemView.findViewById(R.id.product_cover_img);
            salesPrice = (TextView) itemView.findViewById(R.id.sales_price);

        }
    }
}
