/*
 * Shows bought-together product rows in a BaseAdapter, each with name, price in the saved
 * currency, discount label, selection icon and main image. addData replaces the whole list, and
 * getView reuses row views by keeping their child views in a holder stored as the view's tag.
 */
package com.zalleren.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class BuyTogetherSelectItemAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final GlideImageLoader mImageLoader;
    private final ArrayList<ProductBuyTogetherItem> mDataList = new ArrayList<ProductBuyTogetherItem>();
    private final String mCurrency;

    public BuyTogetherSelectItemAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        // Read once at construction, so a later change to the saved currency shows only in
        // adapters created afterwards.
        mCurrency = FileUtil.loadString("pref_currency");
    }

    public void addData(ArrayList<ProductBuyTogetherItem> list) {
        // Clears first, so each call replaces the list instead of appending; a null argument makes
        // addAll throw.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // No range check; an index outside the list throws IndexOutOfBoundsException.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyTogetherHolder holder;
        // A new row is inflated and its child views looked up only once; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bought_together_list_item, parent, false);
            holder = new BuyTogetherHolder();
            RelativeLayout itemContainer = convertView.findViewById(R.id.container_rl);
            holder.nameView = convertView.findViewById(R.id.item_name_tv);
            holder.mainPicture = convertView.findViewById(R.id.item_main_pic);
            holder.selectIcon = convertView.findViewById(R.id.select_ic);
            holder.priceView = convertView.findViewById(R.id.item_price_tv);
            holder.discountView = convertView.findViewById(R.id.item_discount_tv);
            convertView.setTag(holder);
        } else {
            holder = (BuyTogetherHolder) convertView.getTag();
        }

        ProductBuyTogetherItem itemData = mDataList.get(position);
        holder.nameView.setText(itemData.item_name);
        CountryExtKt.textSymbolLeftPrice(holder.priceView, mCurrency, itemData.sale_price);
        // E.g. a discount of 20 shows "20% " followed by the OFF string.
        holder.discountView.setText(itemData.discount + "% " + mContext.getString(R.string.OFF));
        // Set on every bind from isSelected, so changing the flag and refreshing the list updates
        // the icon.
        holder.selectIcon.setImageResource(itemData.isSelected ? R.drawable.selected_icon : R.drawable.icon_unselect_new);
        mImageLoader.loadImage(itemData.main_img_url, holder.mainPicture);

        return convertView;
    }

    /**
     * Caches a row's child views so they are not searched again on each bind.
     */
    public class BuyTogetherHolder {
        public ImageView selectIcon;
        public TextView discountView;
        public TextView priceView;
        public TextView nameView;
        public ImageView mainPicture;
    }
}
