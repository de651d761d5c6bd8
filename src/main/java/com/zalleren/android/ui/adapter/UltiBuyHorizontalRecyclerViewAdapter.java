/*
 * Horizontal RecyclerView adapter that shows product thumbnails with the sale price and a
 * struck-through original price. The adapter itself is the click listener for every item view and
 * forwards clicks to an optional OnRecyclerItemClickListener. Each item view's tag is set to the
 * product's item_id, so the receiver can tell which product was tapped from the view alone.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class UltiBuyHorizontalRecyclerViewAdapter extends RecyclerView.Adapter<UltiBuyHorizontalRecyclerViewAdapter.UltiBuyRecyclerViewHolder> implements View.OnClickListener {

    public ArrayList<ProductInfo> mProductInfos;
    public final LayoutInflater mLayoutInflater;
    public final Context mContext;
    public GlideImageLoader mImageLoader;
    /**
     * May be null; onClick checks it before forwarding.
     */
    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Receives the tapped item view, whose tag holds the product's item_id.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view);
    }

    public UltiBuyHorizontalRecyclerViewAdapter(Context mContext, ArrayList<ProductInfo> itemInfos) {
        this.mProductInfos = itemInfos;
        this.mContext = mContext;
        // One loader, created with the cateloading drawable, is shared by all rows.
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty.
        return mProductInfos == null ? 0 : mProductInfos.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(view);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(UltiBuyRecyclerViewHolder holder, int position) {
        // position is within getItemCount, so the list is non-null here.
        ProductInfo productInfo = mProductInfos.get(position);

        mImageLoader.loadImage(productInfo.thumbnail_img_url, holder.ulti_buy_item_image);

        CountryExtKt.textSymbolLeftPrice(holder.ulti_buy_item_price, productInfo.currency, productInfo.sale_price);
        CountryExtKt.textSymbolLeftPrice(holder.ulti_buy_item_origin_price, productInfo.currency, productInfo.original_price);
        // setFlags replaces all paint flags rather than adding to them, so recycled holders end up
        // with exactly strike-through and anti-aliasing.
        holder.ulti_buy_item_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Set on every bind so a recycled holder always shows the original price.
        holder.ulti_buy_item_origin_price.setVisibility(View.VISIBLE);

        // The tag is rewritten on every bind so a recycled view never reports the previous
        // product's id.
        holder.itemView.setTag(productInfo.item_id);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public UltiBuyRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving the adding of the view to RecyclerView.
        return new UltiBuyRecyclerViewHolder(mLayoutInflater.inflate(R.layout.ulti_buy_item_layout, viewGroup, false));
    }

    /**
     * Looks up the three child views once per inflated item view so binding only sets their
     * content.
     */
    public static class UltiBuyRecyclerViewHolder extends RecyclerView.ViewHolder {
        public FixedShapeImageView ulti_buy_item_image;
        public TextView ulti_buy_item_origin_price;
        public TextView ulti_buy_item_price;

        public UltiBuyRecyclerViewHolder(View itemView) {
            super(itemView);
            ulti_buy_item_image = (FixedShapeImageView) itemView.findViewById(R.id.ulti_buy_item_image);
            ulti_buy_item_origin_price = (TextView) itemView.findViewById(R.id.ulti_buy_item_origin_price);
            ulti_buy_item_price = (TextView) itemView.findViewById(R.id.ulti_buy_item_price);
        }
    }
}
