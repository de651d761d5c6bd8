/*
 * Feeds a grid of home-page category tiles from a list of NewHomeTopItem and also acts as that
 * grid's item click listener. getView fills each tile from a local drawable or an image URL and
 * logs a promotion display event, while onItemClick routes a tap by the item's function to the
 * daily-deals listing, the new-products screen or a category listing, then logs a click event.
 * Both events use the same name scheme built from position and category id. Visibility and
 * reportability flags set by the host gate display logging, and mFirstReported skips repeated
 * display logs for position 0. The Context is held weakly and must be an Activity for the
 * transition calls.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity;
import com.zalleren.android.model.NewHomeTopItem;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.util.GlideImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NewHomeTopGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, IViewVisibility {
    public ArrayList<NewHomeTopItem> mDatas;
    /**
     * Held weakly so the adapter does not keep the Activity reachable; each use dereferences it
     * with get(), so the Activity must still be alive when a tile is bound or clicked.
     */
    public WeakReference<Context> mContext;
    public LayoutInflater mInflater;
    public GlideImageLoader mImageLoader;
    public int mVisibility = View.VISIBLE;
    public boolean mReAppear = false;
    public boolean mReportable = true;
    /**
     * Trace: binding position 0 logs and sets this true, binding 0 again returns early without
     * logging, binding 1 sets it false, and the next binding of 0 logs again.
     */
    public boolean mFirstReported = false;


    public class TopViewHolder {
        public ImageView itemImage;
        public TextView titleText;

        public TopViewHolder(View v){
            this.itemImage = (ImageView) v.findViewById(R.id.fsiv_top_item_img);
            this.titleText = (TextView) v.findViewById(R.id.tv_top_item_title);
        }
    }

    /**
     * The list is stored by reference, not copied, so upadate later clears and refills the
     * caller's own list; a null list leaves the grid empty for getCount and getItem.
     */
    public NewHomeTopGridAdapter(Context context, ArrayList<NewHomeTopItem> items){
        mContext = new WeakReference<>(context);
        mInflater = LayoutInflater.from(context);
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mDatas = items;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public NewHomeTopItem getItem(int position) {
        return mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        TopViewHolder holder;
        // A new tile inflates the layout and stores its holder as the view tag; a recycled tile
        // reads that holder back instead of looking the views up again.
        if(convertView == null) {
            v = mInflater.inflate(R.layout.layout_item_home_section_category,parent, false);
            holder = new TopViewHolder(v);
            v.setTag(holder);
        }else {
            v = convertView;
            holder = (TopViewHolder) convertView.getTag();
        }
        NewHomeTopItem item = getItem(position);
        if(item == null){
            return v;
        }
        // A positive local_img_res wins over img_url; Lollipop and later use the getDrawable
        // overload that takes a null theme, older releases the single-argument one. An empty URL
        // or the literal text "null" loads nothing.
        if (item.local_img_res > 0) {
            Drawable drawable = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = mContext.get().getResources().getDrawable(item.local_img_res, null);
            } else {
                drawable = mContext.get().getResources().getDrawable(item.local_img_res);
            }
            if (drawable != null) {
                holder.itemImage.setImageDrawable(drawable);
            }
        }else {
            if (!TextUtils.isEmpty(item.img_url) && !"null".equalsIgnoreCase(item.img_url)) {
                mImageLoader.loadImage(item.img_url, holder.itemImage);
            }
        }
        if (!TextUtils.isEmpty(item.item_name)) {
            holder.titleText.setText(item.item_name);
        }
        // A repeat bind of position 0 right after it was handled returns before logging and before
        // mFirstReported is touched, so the flag stays true.
        if(position <= 0 && mFirstReported){
            return v;
        }

        if (reportable() && getViewVisibility() == View.VISIBLE) {
            String cateId = item.cate_id;
            // The tracked id is the category id except for the two function tiles, which report
            // fixed names; for example a category tile at position 2 with cate_id "12" is named
            // "Home 2.0_Category_2_12".
            if(item.function == NewHomeTopItem.FunctionName.NEW_PRODUCTS){
                cateId = "New Products";
            }else if(item.function == NewHomeTopItem.FunctionName.DAILY_DEALS){
                cateId = "Daily Deals";
            }
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement","Home 2.0", TrackDataManager.getInstance().generatePromotionTrackData(cateId,
                    "Home 2.0_Category_" + (position)+ "_" + cateId,
                    "Category",
                    position + "",
                    TrackDataManager.ACTION.ACTION_DISPLAY), TrackDataManager.getInstance().generatePromotionLogData(cateId,
                    "Home 2.0_Category_" + (position)+ "_" + cateId,
                    "Category",
                    position + "",
                    TrackDataManager.ACTION.ACTION_DISPLAY));
        }
        // Assigned whether or not the event was logged, so the flag follows the last position that
        // got this far, not the last one reported.
        mFirstReported = position <= 0;
        return v;
    }

    @Override
    public int getViewVisibility() {
        return mVisibility;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the list opens nothing and logs nothing.
        if (mDatas != null && mDatas.size() > position) {
            //send tracker
            NewHomeTopItem item = mDatas.get(position);
            String cateId = item.cate_id;
            if(item.function == NewHomeTopItem.FunctionName.DAILY_DEALS){
                // Daily deals open a category listing with a fixed category id and a title made
                // from "70% " plus the localized OFF string.
                ProductListActivity.Companion.openCategoryActivity(String.valueOf(53499), mContext.get(), "70% " + mContext.get().getString(R.string.OFF));
                ((Activity) mContext.get()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                cateId = "Daily Deals";
            }else if(item.function == NewHomeTopItem.FunctionName.NEW_PRODUCTS){
                Intent intent = new Intent(mContext.get(), NewProductsV2WaterfallActivity.class);
                mContext.get().startActivity(intent);
                ((Activity) mContext.get()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                cateId = "New Products";
            }else if(!TextUtils.isEmpty(cateId)){
                ProductListData productListData = new ProductListData();
                // jumpProductList reads only mCId and mTitle; the other fields set here are not
                // passed on.
                productListData.mCId = cateId;
                productListData.mTitle =item.item_name;
                productListData.mFromType = "category_type";
                productListData.isNARROW = false;
                jumpProductList(productListData);
            }
            TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement","Home 2.0", TrackDataManager.getInstance().generatePromotionTrackData(cateId,
                    "Home 2.0_Category_" + (position)+ "_" + cateId,
                    "Category",
                    position + "",
                    TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generatePromotionLogData(cateId,
                    "Home 2.0_Category_" + (position)+ "_" + cateId,
                    "Category",
                    position + "",
                    TrackDataManager.ACTION.ACTION_CLICK));
        }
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
        mVisibility = value;
    }

    /**
     * Replaces the contents in place and redraws; unlike getCount it does not check mDatas for
     * null, so the constructor must have been given a list.
     */
    public void upadate(ArrayList<NewHomeTopItem> items) {
        mDatas.clear();
        mDatas.addAll(items);
        this.notifyDataSetChanged();
    }

    private void jumpProductList(ProductListData productListData){
        // Any exception from opening the listing is printed and swallowed, so a failed navigation
        // still lets onItemClick log the click.
        try {
            ProductListActivity.Companion.openCategoryActivity(productListData.mCId, mContext.get(), productListData.mTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
