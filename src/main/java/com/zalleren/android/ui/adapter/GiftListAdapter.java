/*
 * Shows a list of free gifts. Each row has the gift's name, its original price struck through in
 * the given currency, an upper-case "free gift" label and an image. Each time getView binds a
 * non-null gift it also records a display tracking event for it through TrackDataManager, with the
 * row position and sale price. Rows are recycled with a GiftListHolder stored as the view tag.
 */
package com.zalleren.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class GiftListAdapter extends BaseAdapter {

    public ArrayList<FreeGift> mList;
    public Context mContext;
    public GlideImageLoader mImageLoader;
    /**
     * Passed unchanged to the price formatting of every row.
     */
    public String mCurrency;

    public GiftListAdapter(ArrayList<FreeGift> list, Context context,String currency) {
        mList = list;
        mContext = context;
        mCurrency=currency;
        mImageLoader = new GlideImageLoader(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.free_gift_item,null);
            // The holder is created empty once per new view; its views are looked up again below
            // on every call, recycled views included.
            convertView.setTag(new GiftListHolder());
        }
        GiftListHolder holder = (GiftListHolder) convertView.getTag();
        holder.currentPrice = (TextView) convertView.findViewById(R.id.gift_current_price);
        holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
        holder.originPrice = (TextView) convertView.findViewById(R.id.gift_origin_price);
        // The strike-through and anti-alias flags replace the paint's flags; setting them again on
        // each bind gives the same result.
        holder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
        FreeGift easyCartItem = (FreeGift) getItem(position);
        if(easyCartItem!=null) {
            holder.itemName.setText(easyCartItem.item_name);
            CountryExtKt.textSymbolPrice(holder.originPrice,mCurrency,easyCartItem.original_price);
            // The label comes from resources and is upper-cased with the default locale.
            holder.currentPrice.setText(mContext.getResources().getString(R.string.free_gift).toUpperCase());
            mImageLoader.loadImage(easyCartItem.main_img_url, holder.imageView);

            // getView runs whenever the list draws a row, so the same gift can be tracked as
            // displayed more than once, for example after scrolling away and back.
            TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement",
                    "Product", TrackDataManager.getInstance().generateProductTrackData("Product",
                            easyCartItem.item_id, easyCartItem.item_name, null, null,
                            null, position, "Product_FreeGift", TrackDataManager.ACTION.ACTION_DISPLAY),
                    TrackDataManager.getInstance().generateProductLogData(easyCartItem.item_id, easyCartItem.item_name, null,
                            null, null, position, easyCartItem.sale_price, TrackDataManager.ACTION.ACTION_DISPLAY));
        }
        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class GiftListHolder {
        public TextView currentPrice;
        public TextView originPrice;
        public ImageView imageView;
        public TextView itemName;
    }
}
