/*
 * Shows a flash-sale deal row and opens its product list when tapped. handleView reads the
 * flash-sale detail from the base class's dealsItem. It sets the superscript badge, the category
 * name and a countdown built from the end time. It then fills three images from per-category URLs,
 * falling back to a single shared image or a placeholder. dealsItemClick reads the detail again
 * and starts ProductListActivity with a ProductListData carrying the end time, category id and
 * title.
 */
package com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.deals.DealsCountingView;
import com.zalleren.android.business.search.ProductListActivity;
import com.zalleren.android.model.FlashSalesDetail;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.util.AppUtil;

import java.util.List;

/**
 * FlashSales ViewHolder
 */
public class FlashSalesViewHolder extends BaseDealsViewHolder {

    /**
     * Re-read from dealsItem on each bind and each click, so it follows the item currently bound.
     */
    public FlashSalesDetail mFlashSalesDetail;
    public TextView mName;
    public TextView mDiscountText;
    public DealsCountingView mCountingView;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;

    public FlashSalesViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void initView(View v) {
        mName = (TextView) v.findViewById(R.id.name);
        mDiscountText = (TextView) v.findViewById(R.id.discounttext);
        mCountingView = (DealsCountingView) v.findViewById(R.id.deals_counting);
        imageView1 = (ImageView) v.findViewById(R.id.discount_pic1);
        imageView2 = (ImageView) v.findViewById(R.id.discount_pic2);
        imageView3 = (ImageView) v.findViewById(R.id.discount_pic3);
        // mDividerHint is a base-class field that is assigned here.
        mDividerHint = v.findViewById(R.id.header_hint);
    }

    @Override
    public void handleView() {
        mFlashSalesDetail = dealsItem.flashSalesDetail;

        // A deal without detail returns at once and leaves every view as a previous bind left it.
        if (mFlashSalesDetail == null) {
            return;
        }

        //deals super mark
        String superMarkName = mFlashSalesDetail.superscript.name;
        String superMarkText = mFlashSalesDetail.superscript.text;
        // The badge shows only when both the superscript name and the superscript text are
        // non-empty.
        if (AppUtil.isEmptyString(superMarkName) || AppUtil.isEmptyString(superMarkText)) {
            mDiscountText.setVisibility(View.GONE);
        } else {
            mDiscountText.setVisibility(View.VISIBLE);
            int superMarkResId;
            // Names match in any letter case. An unknown name such as "Sale" falls back to the hot
            // drawable.
            if (superMarkName.equalsIgnoreCase("Hot")) {
                superMarkResId = R.drawable.super_hot;
            } else if (superMarkName.equalsIgnoreCase("New")) {
                superMarkResId = R.drawable.super_new;
            } else if (superMarkName.equalsIgnoreCase("Brand")) {
                superMarkResId = R.drawable.super_brand;
            } else if (superMarkName.equalsIgnoreCase("Clearance")) {
                superMarkResId = R.drawable.super_clearance;
            } else {
                superMarkResId = R.drawable.super_hot;
            }

            mDiscountText.setText(superMarkText);
            mDiscountText.setBackgroundResource(superMarkResId);
        }


        mName.setText(mFlashSalesDetail.categories_name);
        // The countdown takes its seconds from the base class's getRemainingTime applied to the
        // deal's end time.
        mCountingView.setCountingSeconds(getRemainingTime(mFlashSalesDetail.end_time));

        // The fallback image goes middle, then large, then small, and ends as "" if all three are
        // empty.
        String images_url_middle = mFlashSalesDetail.images_url_middle;
        if (AppUtil.isEmptyString(images_url_middle)) {
            images_url_middle = mFlashSalesDetail.images_url_large;
        }
        if (AppUtil.isEmptyString(images_url_middle)) {
            images_url_middle = mFlashSalesDetail.images_url_small;
        }
        List<FlashSalesDetail.CategoryMultiImagesPairs> category_muti_images = mFlashSalesDetail.category_muti_images;
        if (AppUtil.isEmptyString(images_url_middle)) {
            images_url_middle = "";
        }
        // All three slots start from the fallback image. Each slot is replaced by the list entry
        // at the same index when that entry exists, is non-null and has a non-empty URL. For
        // example, a two-entry list leaves slot three on the fallback.
        String image_url1 = images_url_middle;
        String image_url2 = image_url1;
        String image_url3 = image_url1;

        if (category_muti_images != null) {
            if (category_muti_images.size() > 0 && category_muti_images.get(0) != null && !AppUtil.isEmptyString(category_muti_images.get(0).image_url)) {
                image_url1 = category_muti_images.get(0).image_url;
            }
            if (category_muti_images.size() > 1 && category_muti_images.get(1) != null && !AppUtil.isEmptyString(category_muti_images.get(1).image_url)) {
                image_url2 = category_muti_images.get(1).image_url;
            }
            if (category_muti_images.size() > 2 && category_muti_images.get(2) != null && !AppUtil.isEmptyString(category_muti_images.get(2).image_url)) {
                image_url3 = category_muti_images.get(2).image_url;
            }
        }

        // An empty URL clears the image left by a recycled row and shows the loader's placeholder
        // instead.
        if (!TextUtils.isEmpty(image_url1)) {
            imageLoader.loadImage(image_url1, imageView1);
        } else {
            imageView1.setImageDrawable(null);
            imageView1.setImageResource(imageLoader.getPlaceHolderResId());
        }
        if (!TextUtils.isEmpty(image_url2)) {
            imageLoader.loadImage(image_url2, imageView2);
        } else {
            imageView2.setImageDrawable(null);
            imageView2.setImageResource(imageLoader.getPlaceHolderResId());
        }
        if (!TextUtils.isEmpty(image_url3)) {
            imageLoader.loadImage(image_url3, imageView3);
        } else {
            imageView3.setImageDrawable(null);
            imageView3.setImageResource(imageLoader.getPlaceHolderResId());
        }
    }

    /**
     * Uses the detail of the current deal; a deal without detail opens nothing.
     */
    @Override
    public void dealsItemClick() {
        // Read again at click time, so the intent describes the deal bound right now.
        mFlashSalesDetail = dealsItem.flashSalesDetail;
        if (mFlashSalesDetail == null) {
            return;
        }
        String endTime = mFlashSalesDetail.end_time;
        // The numeric category id is passed on as a string.
        String cId = String.valueOf(mFlashSalesDetail.cid);
        String title = mFlashSalesDetail.categories_name;
        ProductListData productListData = new ProductListData();
        productListData.endtimes = endTime;
        productListData.mCId = cId;
        productListData.mTitle = title;
        // Marks the product list as opened from a deal.
        productListData.mFromType = "deal_type";
        Intent intent = new Intent(context, ProductListActivity.class);
        // The data object travels under the key "data", so it has to be a type the Intent can
        // carry as an extra.
        intent.putExtra("data", productListData);
        context.startActivity(intent);
    }
}
