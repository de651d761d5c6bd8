/*
 * Binds a list of deal items into recycled rows, each showing an image, discount text, name, a
 * final price and a struck-through listing price with a currency symbol read from preferences. The
 * adapter itself is the click listener on every row and passes the clicked row view, tagged with
 * its product id, to an optional external listener.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DailyDealsData;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class DailyDealsRecyclerAdapter extends RecyclerView.Adapter<DailyDealsRecyclerAdapter.dealsHolder> implements View.OnClickListener {
    public final Context mContext;
    public final LayoutInflater mLayoutInflater;
    /**
     * Held by reference as passed in; may be null, which getItemCount treats as an empty list.
     */
    public ArrayList<DailyDealsData.DealsItem> mDealsList;
    public GlideImageLoader mImageLoader;
    public HomeRecyclerViewAdapter.OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public DailyDealsRecyclerAdapter(Context context, ArrayList<DailyDealsData.DealsItem> dealsList) {
        mDealsList = dealsList;
        mContext = context;
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDealsList == null ? 0 : mDealsList.size();
    }
    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped; the receiver reads the product id from the
        // view's tag.
        if(mOnRecyclerItemClickListener != null)
            mOnRecyclerItemClickListener.onItemClick(v);
    }

    public void setOnRecyclerItemClickListener(HomeRecyclerViewAdapter.OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull dealsHolder holder, int position) {
        DailyDealsData.DealsItem dealItem = mDealsList.get(position);
        String symbol = FileUtil.loadString("pref_currency");
        // TextUtils.isEmpty covers both null and "", so a missing preference falls back to "USD".
        if (TextUtils.isEmpty(symbol)) {
            symbol = "USD";
        }
        mImageLoader.setPlaceHolderResId(R.drawable.cateloading);
        if (!TextUtils.isEmpty(dealItem.product_img)) {
            mImageLoader.loadImage(dealItem.product_img,holder.product_item_image);
        } else {
            // Clearing the drawable first keeps a recycled row from briefly showing the previous
            // product's image.
            holder.product_item_image.setImageDrawable(null);
            holder.product_item_image.setImageResource(mImageLoader.getPlaceHolderResId());
        }
        holder.discount_text.setText(dealItem.discount_text);
        holder.item_name.setText(dealItem.product_name);
        CountryExtKt.textSymbolLeftPrice(holder.final_price, symbol, dealItem.final_price);
        CountryExtKt.textSymbolLeftPrice(holder.listing_price, symbol, dealItem.listing_price);
        // setFlags replaces every paint flag, so anti-aliasing has to be listed along with
        // strike-through.
        holder.listing_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The tag is reset on each bind because holders are reused for other positions.
        holder.itemView.setTag(dealItem.product_id);
        holder.itemView.setOnClickListener(this);
    }

    @NonNull
    @Override
    public dealsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives correct layout params; attachToRoot stays false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_deals_item, parent, false);
        return new dealsHolder(view);
    }

    public static class dealsHolder extends RecyclerView.ViewHolder {
        public FixedShapeImageView product_item_image;
        public TextView item_name,final_price,listing_price,discount_text;
        public dealsHolder(View itemView) {
            super(itemView);
            product_item_image = itemView.findViewById(R.id.product_img);
            item_name = itemView.findViewById(R.id.item_name);
            // The layout ids differ from the field names: current_price feeds final_price and
            // origin_price feeds listing_price.
            final_price = itemView.findViewById(R.id.current_price);
            listing_price = itemView.findViewById(R.id.origin_price);
            discount_text = itemView.findViewById(R.id.discount_text);
        }
    }
}
