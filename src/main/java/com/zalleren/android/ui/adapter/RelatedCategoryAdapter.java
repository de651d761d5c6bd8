/*
 * Binds a list of RelatedCategory entries to list rows, each showing a category name and an image.
 * getView inflates a row only when no recycled view is offered, and stores the row's two child
 * views in a RelatedCategoryHolder tag so later binds skip the lookups. Images go through a
 * GlideImageLoader built with the cateloading drawable, and the same drawable stands in when an
 * entry has no image URL.
 */
package com.zalleren.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class RelatedCategoryAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final GlideImageLoader mImageLoader;
    private final ArrayList<RelatedCategory> mDataList;

    public RelatedCategoryAdapter(Context context, ArrayList<RelatedCategory> relatedCategoryList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = relatedCategoryList;
        this.mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks for a row and getItem is never
        // reached in that state.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they follow the row slot rather than the category in it.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RelatedCategoryHolder holder;
        View view;

        if (convertView == null) {
            holder = new RelatedCategoryHolder();
            // The row is inflated without a parent, which is what the InflateParams suppression
            // covers; the list attaches the returned view itself.
            view = mInflater.inflate(R.layout.related_category_item, null);
            RelatedCategoryHolder.setCategoryName(holder, (TextView) view.findViewById(R.id.category_name));
            RelatedCategoryHolder.setCategoryImg(holder, (FixedShapeImageView) view.findViewById(R.id.category_img));
            view.setTag(holder);
        } else {
            holder = (RelatedCategoryHolder) convertView.getTag();
            view = convertView;
        }

        RelatedCategory category = (RelatedCategory) getItem(position);
        // Rows are recycled, so both branches set the image; without the else, a reused row would
        // keep the previous category's picture.
        if (!TextUtils.isEmpty(category.categories_img)) {
            mImageLoader.loadImage(category.categories_img, RelatedCategoryHolder.getCategoryImg(holder));
        } else {
            RelatedCategoryHolder.getCategoryImg(holder).setImageResource(R.drawable.cateloading);
        }
        RelatedCategoryHolder.getCategoryName(holder).setText(category.categories_name);
        return view;
    }


    public class RelatedCategoryHolder {
        private TextView mCategoryName;
        private FixedShapeImageView mCategoryImg;

        private RelatedCategoryHolder() {
        }

        /**
         * The holder's views are read and written through these static accessors that take the
         * holder explicitly; each setter also returns the view it stored.
         */
        public static TextView getCategoryName(RelatedCategoryHolder holder) {
            return holder.mCategoryName;
        }

        public static TextView setCategoryName(RelatedCategoryHolder holder, TextView categoryName) {
            return holder.mCategoryName = categoryName;
        }

        public static FixedShapeImageView getCategoryImg(RelatedCategoryHolder holder) {
            return holder.mCategoryImg;
        }

        public static FixedShapeImageView setCategoryImg(RelatedCategoryHolder holder, FixedShapeImageView categoryImg) {
            return holder.mCategoryImg = categoryImg;
        }

    }

}
