/*
 * Binds a horizontal RecyclerView strip of product categories, each showing a name and the first
 * category image. The list reference is kept as given, and updateData replaces it wholesale and
 * rebinds everything. Taps on the image go to an optional OnItemClickListener with the bound
 * position and item.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class NewProductsCategoriesHorizontalAdapter extends RecyclerView.Adapter<NewProductsCategoriesHorizontalAdapter.NewProductsCategoriesViewHolder> {

    private final LayoutInflater mLayoutInflater;
    public ArrayList<ProductInfo> products;
    private final OnItemClickListener mOnItemClickListener;
    private final GlideImageLoader    mImageLoader;

    public NewProductsCategoriesHorizontalAdapter(Context context, ArrayList<ProductInfo> products, OnItemClickListener itemClickListener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.products = products;
        mOnItemClickListener = itemClickListener;
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty strip rather than an error.
        return products == null ? 0 : products.size();
    }

    /**
     * Swaps the reference and asks for a full rebind with no diffing, so every visible row is
     * redrawn.
     */
    public void updateData(ArrayList<ProductInfo> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NewProductsCategoriesViewHolder holder, int position) {
        holder.bind(position, products.get(position));
    }

    @Override
    public NewProductsCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewProductsCategoriesViewHolder(mLayoutInflater.inflate(R.layout.layout_item_new_product_categories, parent, false));
    }

    /**
     * Declared as an inner class so bind can reach the adapter's image loader and listener.
     */
    public class NewProductsCategoriesViewHolder extends RecyclerView.ViewHolder {

        public TextView  mTvName;
        public ImageView mIvImage;

        public NewProductsCategoriesViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_item_new_products_categories_name);
            mIvImage = itemView.findViewById(R.id.iv_item_new_products_categories_image);
        }

        /**
         * A null item leaves the recycled views showing whatever they held before. mCategoryImage
         * must have at least one entry, since only index 0 is loaded. The click listener captures
         * the position at bind time and is attached only to the image, not to the name.
         */
        public void bind(final int position, final ProductInfo productInfo) {
            if (productInfo != null) {
                mTvName.setText(productInfo.mCategoryName);
                mImageLoader.loadImage(productInfo.mCategoryImage[0], mIvImage);
                if (mOnItemClickListener != null) {
                    mIvImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(position, productInfo);
                        }
                    });
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index, ProductInfo product);
    }
}
