/*
 * Lists viewed products as cells showing an image, the sale price and, for discounted products,
 * the struck-through original price. The adapter itself is the click listener of every cell. It
 * stores the product's item_id as the cell's tag and forwards the clicked view to a
 * HomeRecyclerViewAdapter.OnRecyclerItemClickListener, so the id travels with the view. A null
 * product list shows no cells.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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

public class YourViewedRecyclerAdapter extends RecyclerView.Adapter<YourViewedRecyclerAdapter.YourViewedHolder> implements View.OnClickListener {

    /**
     * The caller's list, kept by reference.
     */
    public ArrayList<ProductInfo> mProductList;
    public GlideImageLoader mImageLoader;
    public final LayoutInflater mLayoutInflater;

    public HomeRecyclerViewAdapter.OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public static class YourViewedHolder  extends RecyclerView.ViewHolder {
        public FixedShapeImageView product_item_image;
        public TextView current_price;
        public TextView origin_price;

        public YourViewedHolder(View itemView) {
            super(itemView);
            product_item_image = (FixedShapeImageView)itemView.findViewById(R.id.product_img);
            current_price = (TextView) itemView.findViewById(R.id.current_price);
            origin_price = (TextView) itemView.findViewById(R.id.origin_price);
        }
    }

    public YourViewedRecyclerAdapter(Context context, ArrayList<ProductInfo> viewedList){
        mProductList = viewedList;
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mProductList == null ? 0 : mProductList.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(v);
        }
    }

    public void setOnRecyclerItemClickListener(HomeRecyclerViewAdapter.OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(YourViewedHolder holder, int position) {
        ProductInfo product = mProductList.get(position);

        // Requires every product to have a "grid" entry in cateShapeImgs. Whether its "square" URL
        // is empty decides between loading the image and showing the placeholder.
        String img_url = product.cateShapeImgs.get("grid").getImgUrl("square");
        if (!TextUtils.isEmpty(img_url)) {
            mImageLoader.loadImage(img_url, holder.product_item_image, mImageLoader);
        } else {
            // Clearing first drops the image a recycled holder showed before the placeholder is
            // set.
            holder.product_item_image.setImageDrawable(null);
            holder.product_item_image.setImageResource(mImageLoader.getPlaceHolderResId());
        }

        // The three-argument form writes the formatted price into the view; the two-argument form
        // below returns the string instead.
        CountryExtKt.textSymbolLeftPrice(holder.current_price, product.currency, product.sale_price);

        if (product.is_discount) {
            String original_price = CountryExtKt.textSymbolLeftPrice(product.original_price, product.currency);
            holder.origin_price.setText(original_price);
            // setFlags replaces all paint flags with strike-through plus anti-alias. The paint
            // stays with this recycled TextView, so non-discounted products get empty text rather
            // than a plain price.
            holder.origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.origin_price.setVisibility(View.VISIBLE);
        } else {
            holder.origin_price.setText("");
        }

        // The tag carries item_id, so the shared onClick only needs to forward the view.
        holder.itemView.setTag(product.item_id);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public YourViewedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View yourViewedItem = mLayoutInflater.inflate(R.layout.you_viewed_item, parent, false);
        return new YourViewedHolder(yourViewedItem);
    }
}
