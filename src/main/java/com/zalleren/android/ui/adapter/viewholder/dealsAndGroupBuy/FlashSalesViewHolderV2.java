/*
 * Binds one flash-sale category to a deals row and opens its product list when the row is tapped.
 * handleView reads the item's flashSalesDetail and fills a superscript badge, the category name, a
 * countdown, a two-part price line, and either one wide banner or three thumbnails. dealsItemClick
 * reads the same details into a ProductListData and starts NewFlashSaleProductListActivity. Both
 * methods write the shared mFlashSalesDetail field and fill the widgets that initView looks up,
 * and the base constructor calls initView before anything else.
 */
package com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.deals.DealsCountingView;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.model.FlashSalesDetail;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.ui.activity.NewFlashSaleProductListActivity;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.AppUtil;

import java.util.List;

public class FlashSalesViewHolderV2 extends BaseDealsViewHolder {

    private TextView mName;
    private TextView mDiscountText;
    private DealsCountingView mCountingView;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private FixedShapeImageView imageViewLong;
    private LinearLayout mThreePicLayout;
    private TextView mPriceStartTv;
    private TextView mPriceHightlightTv;
    private FlashSalesDetail mFlashSalesDetail;
    /**
     * Assigned only in the constructor, to false, so every badge uses the super_* drawables rather
     * than the deals_new_* set.
     */
    private final boolean mNewDeals;

    public FlashSalesViewHolderV2(View itemView, Context ctx) {
        super(itemView, ctx);
        mNewDeals = false;
    }

    @Override
    public void handleView() {
        if (this.dealsItem == null) {
            return;
        }
        // Kept in the same field that dealsItemClick refills from dealsItem when the row is
        // tapped.
        mFlashSalesDetail = this.dealsItem.flashSalesDetail;
        if (mFlashSalesDetail == null) {
            return;
        }
        //Superscript
        FlashSalesDetail.Superscript superscript = mFlashSalesDetail.superscript;
        String name = superscript.name;
        String text = superscript.text;
        // The badge needs both a name to pick its background and a text to show on it; if either
        // is missing, the badge is hidden.
        if (AppUtil.isEmptyString(name) || AppUtil.isEmptyString(text)) {
            mDiscountText.setVisibility(View.GONE);
        } else {
            mDiscountText.setVisibility(View.VISIBLE);
            int picResId = 0;
            if (name.equalsIgnoreCase("Hot")) {
                picResId = mNewDeals ? R.drawable.deals_new_super_hot : R.drawable.super_hot;
            } else if (name.equalsIgnoreCase("New")) {
                picResId = mNewDeals ? R.drawable.deals_new_super_new : R.drawable.super_new;
            } else if (name.equalsIgnoreCase("Brand")) {
                picResId = mNewDeals ? R.drawable.deals_new_super_brand : R.drawable.super_brand;
            } else if (name.equalsIgnoreCase("Clearance")) {
                picResId = mNewDeals ? R.drawable.deals_new_super_clearance : R.drawable.super_clearance;
            } else {
                picResId = mNewDeals ? R.drawable.deals_new_super_hot : R.drawable.super_hot;
            }
            mDiscountText.setText(text);
            mDiscountText.setBackgroundResource(picResId);
        }
        mName.setText(mFlashSalesDetail.categories_name);
        // The value passed on is the millisecond difference from getRemainingTime, which is 0 when
        // a time fails to parse.
        long seconds = this.getRemainingTime(mFlashSalesDetail.end_time);
        mCountingView.setCountingSeconds(seconds);
        
        String discountText = mFlashSalesDetail.discount_text;
        String highlightText = mFlashSalesDetail.highlight_text;
        // Both texts are upper-cased only for matching; the displayed strings keep their case.
        // A null field is matched as an empty string.
        String discountText_upper = discountText == null ? "" : discountText.toUpperCase();
        String highlightText_upper = highlightText == null ? "" : highlightText.toUpperCase();
        // Example: discount "Up to 70% off" and highlight "70% OFF" match as "UP TO 70% OFF"
        // containing "70% OFF" at index 6. The start text then becomes "Up to " and the highlight
        // is shown beside it.
        if (!(AppUtil.isEmptyString(discountText) || AppUtil.isEmptyString(highlightText)) && discountText_upper.contains(highlightText_upper)) {
            int token_index = discountText_upper.indexOf(highlightText_upper);
            // An index of 0 means the discount text starts with the highlight; the text is then
            // left whole rather than cut to an empty string.
            if (token_index > 0 && token_index < discountText.length()) {
                discountText = discountText.substring(0, token_index);
            }
            mPriceStartTv.setVisibility(View.VISIBLE);
            mPriceHightlightTv.setVisibility(View.VISIBLE);
            mPriceStartTv.setText(discountText);
            mPriceHightlightTv.setText(highlightText);
        } else if (!AppUtil.isEmptyString(discountText)) {
            mPriceStartTv.setVisibility(View.VISIBLE);
            mPriceHightlightTv.setVisibility(View.INVISIBLE);
            mPriceStartTv.setText(discountText);
        } else {
            mPriceStartTv.setVisibility(View.INVISIBLE);
            mPriceHightlightTv.setVisibility(View.INVISIBLE);
        }
        
        // 图片
        if (!AppUtil.isEmptyString(mFlashSalesDetail.images_url_middle)) {
            String url = mFlashSalesDetail.images_url_middle;
            mThreePicLayout.setVisibility(View.GONE);
            imageViewLong.setVisibility(View.VISIBLE);
            this.imageLoader.loadImage(url, imageViewLong);
        } else {
            mThreePicLayout.setVisibility(View.VISIBLE);
            imageViewLong.setVisibility(View.GONE);
            // In this branch images_url_middle is empty, so the shared fallback comes from
            // images_url_large, then images_url_small.
            String url = mFlashSalesDetail.images_url_middle;
            if (AppUtil.isEmptyString(url)) {
                url = mFlashSalesDetail.images_url_large;
            }
            if (AppUtil.isEmptyString(url)) {
                url = mFlashSalesDetail.images_url_small;
            }
            String url1 = "";
            String url2 = "";
            String url3 = "";
            List<FlashSalesDetail.CategoryMultiImagesPairs> pairs = mFlashSalesDetail.category_muti_images;
            if (!AppUtil.isEmptyString(url)) {
                url1 = url;
                url2 = url;
                url3 = url;
            }
            // Each of the first three pairs overrides its own slot when the pair is non-null and
            // has a non-empty image_url. For example, with two usable pairs, slots one and two use
            // them and slot three keeps the fallback.
            if (pairs != null) {
                url1 = (pairs.size() > 0 && pairs.get(0) != null && !AppUtil.isEmptyString(pairs.get(0).image_url)) ? pairs.get(0).image_url : url1;
                url2 = (pairs.size() > 1 && pairs.get(1) != null && !AppUtil.isEmptyString(pairs.get(1).image_url)) ? pairs.get(1).image_url : url2;
                url3 = (pairs.size() > 2 && pairs.get(2) != null && !AppUtil.isEmptyString(pairs.get(2).image_url)) ? pairs.get(2).image_url : url3;
            }
            if (!TextUtils.isEmpty(url1))
                this.imageLoader.loadImage(url1, imageView1);
            else {
                // With no URL the slot is reset to the loader's placeholder, so a recycled row
                // does not keep the previous item's picture.
                imageView1.setImageDrawable(null);
                imageView1.setImageResource(this.imageLoader.getPlaceHolderResId());
            }
            if (!TextUtils.isEmpty(url2))
                this.imageLoader.loadImage(url2, imageView2);
            else {
                imageView2.setImageDrawable(null);
                imageView2.setImageResource(this.imageLoader.getPlaceHolderResId());
            }
            if (!TextUtils.isEmpty(url3))
                this.imageLoader.loadImage(url3, imageView3);
            else {
                imageView3.setImageDrawable(null);
                imageView3.setImageResource(this.imageLoader.getPlaceHolderResId());
            }
        }
    }

    @Override
    public void initView(View itemView) {
        mName = (TextView) itemView.findViewById(R.id.name);
        mDiscountText = (TextView) itemView.findViewById(R.id.discounttext);
        mCountingView = (DealsCountingView) itemView.findViewById(R.id.deals_counting);
        imageView1 = (ImageView) itemView.findViewById(R.id.discount_pic1);
        imageView2 = (ImageView) itemView.findViewById(R.id.discount_pic2);
        imageView3 = (ImageView) itemView.findViewById(R.id.discount_pic3);
        // Fills the base class's divider field, which this class itself does not read.
        mDividerHint = itemView.findViewById(R.id.header_hint);
        imageViewLong = (FixedShapeImageView) itemView.findViewById(R.id.discount_pic_long);
        imageViewLong.setScale(0.391F, true);
        mThreePicLayout = (LinearLayout) itemView.findViewById(R.id.pic_ll);
        mPriceStartTv = (TextView) itemView.findViewById(R.id.price_start_tv);
        mPriceHightlightTv = (TextView) itemView.findViewById(R.id.price_highlight_tv);
    }

    @Override
    public void dealsItemClick() {
        // The details are read from the current item; a click before any bind, or on an item
        // without flash-sale details, is ignored.
        mFlashSalesDetail = this.dealsItem == null ? null : this.dealsItem.flashSalesDetail;
        if (mFlashSalesDetail == null) {
            return;
        }
        String endTimes = mFlashSalesDetail.end_time;
        String cid = String.valueOf(mFlashSalesDetail.cid);
        String title = mFlashSalesDetail.categories_name;
        ProductListData data = new ProductListData();
        data.endtimes = endTimes;
        data.mCId = cid;
        data.mBrandImg = mFlashSalesDetail.images_url_large;
        data.mTitle = title;
        data.mFromType = "deal_type";
        Intent intent = new Intent(context, NewFlashSaleProductListActivity.class);
        // putExtra with an object accepts only Serializable or Parcelable values, so
        // ProductListData must stay one of them for this call to compile.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
