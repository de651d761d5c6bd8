/*
 * Shows Category entries as an image and a name in a RecyclerView and routes taps to a
 * HomeRecyclerViewAdapter.OnRecyclerItemClickListener. The adapter itself is the click listener
 * for every row, and it tags each row view with its Category so the receiver can read the category
 * from the tapped view. Images are loaded by URL through GlideImageLoader; a category with no
 * image URL shows the placeholder drawable instead.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.Category;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class CategoryItemRecyclerAdapter extends RecyclerView.Adapter<CategoryItemRecyclerAdapter.categoryHolder> implements View.OnClickListener {
    public ArrayList<Category> mCategoryList;
    public final LayoutInflater mLayoutInflater;
    public final Context mContext;
    public GlideImageLoader mImageLoader;
    public HomeRecyclerViewAdapter.OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public CategoryItemRecyclerAdapter(Context context,ArrayList<Category> categoryList){
        mCategoryList = categoryList;
        mContext = context;
        mImageLoader = new GlideImageLoader(context,R.drawable.cateloading);
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are ignored.
        if (mOnRecyclerItemClickListener != null){
            mOnRecyclerItemClickListener.onItemClick(v);
        }
    }

    public void setOnRecyclerItemClickListener(HomeRecyclerViewAdapter.OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull categoryHolder holder, int position) {
        final Category category = mCategoryList.get(position);
        mImageLoader.setPlaceHolderResId(R.drawable.cateloading);
        if (!TextUtils.isEmpty(category.category_img)) {
            mImageLoader.loadImage(category.category_img,holder.category_item_image);
        } else {
            // The drawable is cleared first so a recycled row does not keep another category's
            // image before the placeholder is set.
            holder.category_item_image.setImageDrawable(null);
            holder.category_item_image.setImageResource(mImageLoader.getPlaceHolderResId());
        }
        holder.item_name.setText(category.category_name);
        // One listener instance serves all rows, so the Category travels on the view tag.
        holder.itemView.setTag(category);
        holder.itemView.setOnClickListener(this);
    }

    @NonNull
    @Override
    public categoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_recycler_item, parent, false);
        return new categoryHolder(view);
    }

    public static class categoryHolder extends RecyclerView.ViewHolder{
        public FixedShapeImageView category_item_image;
        public TextView item_name;

        public categoryHolder(@NonNull View itemView) {
            super(itemView);
            category_item_image = itemView.findViewById(R.id.category_img);
            item_name = itemView.findViewById(R.id.category_name);
        }
    }


}
