/*
 * Shows product categories in a RecyclerView, each with its name and the first category image
 * loaded through GlideImageLoader with a loading placeholder. The list reference is kept exactly
 * as passed and is swapped whole by updateData. Taps on the image, not on the whole row, go to the
 * OnItemClickListener along with the position and product.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class CategoriesHoriziontalAdapter extends RecyclerView.Adapter<CategoriesHoriziontalAdapter.CategoriesViewHolder> {

    public final LayoutInflater mLayoutInflater;
    public ArrayList<ProductInfo> mProductList;
    public OnItemClickListener mOnItemClickListener;
    public GlideImageLoader mImageLoader;

    public CategoriesHoriziontalAdapter(Context context, ArrayList<ProductInfo> productList, OnItemClickListener onItemClickListener) {
        mLayoutInflater = LayoutInflater.from(context);
        mProductList = productList;
        mOnItemClickListener = onItemClickListener;
        mImageLoader = new GlideImageLoader(context,R.drawable.cateloading);
    }

    public void updateData(ArrayList<ProductInfo> productList) {
        // Stores the caller's list reference; null is allowed because getItemCount then reports
        // zero items.
        mProductList = productList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesViewHolder holder, int position) {
        ProductInfo product = mProductList.get(position);
        holder.bind(position, product);
    }

    @NonNull
    @Override
    public CategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = mLayoutInflater.inflate(R.layout.layout_product_list_categories_item, parent, false);
        return  new CategoriesViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return mProductList == null ? 0 : mProductList.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvName;
        public ImageView mIvImage;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_item_new_products_categories_name);
            mIvImage = itemView.findViewById(R.id.iv_item_new_products_categories_image);
        }

        public void bind(final int position, final ProductInfo product) {
            // A null product leaves the row's views as they were last bound.
            if (product != null) {
                mTvName.setText(product.mCategoryName);

                // Only the first element of mCategoryImage is loaded, so the array must be
                // non-null and non-empty for every product.
                mImageLoader.loadImage(product.mCategoryImage[0],mIvImage);
                // With no listener the image has no click handler; the position captured here is
                // the one at bind time.
                if (mOnItemClickListener != null) {
                    mIvImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(position, product);
                        }
                    });
                }
            }
        }
    }

    /**
     * Receives image taps with the bound position and product.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, ProductInfo productInfo);
    }
}
