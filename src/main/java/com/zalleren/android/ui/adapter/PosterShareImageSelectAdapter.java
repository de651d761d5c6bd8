/*
 * Feeds a list of image URL strings to an AdapterView through BaseAdapter, recycling each row's
 * view through a ViewHolder kept in its tag. addData replaces the whole list and triggers a
 * refresh. getView makes each image cell square once it has been measured, then loads its URL with
 * GlideImageLoader, which uses the cateloading drawable given at construction.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalleren.android.R;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PosterShareImageSelectAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final GlideImageLoader mImageLoader;
    /**
     * Owned by the adapter, starts empty, and is only replaced through addData.
     */
    private final List<String> mProductCoverImgList = new ArrayList<>();

    public PosterShareImageSelectAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mImageLoader = new GlideImageLoader(mContext,R.drawable.cateloading);
    }

    @Override
    public int getCount() {
        return mProductCoverImgList.size();
    }

    @Override
    public Object getItem(int index) {
        return mProductCoverImgList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use inflates against parent without attaching to it; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_product_cover_image, parent, false);
            holder.productCoverImage = (ImageView) convertView.findViewById(R.id.product_cover_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageView productCoverImage = holder.productCoverImage;
        final String imageUrl = mProductCoverImgList.get(position);
        // Posted so getMeasuredWidth has a value. The height is set equal to the width, so a
        // 320px-wide cell becomes 320x320, and the image loads only after that size is applied.
        // The layout params must be LinearLayout.LayoutParams or the cast throws.
        holder.productCoverImage.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) productCoverImage.getLayoutParams();
                lp.width = productCoverImage.getMeasuredWidth();
                lp.height = productCoverImage.getMeasuredWidth();
                productCoverImage.setLayoutParams(lp);
                mImageLoader.loadImage(imageUrl, productCoverImage);
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        public ImageView productCoverImage;

    }

    /**
     * Null or empty input leaves the current images untouched; any other list replaces them
     * wholesale rather than being appended.
     */
    public void addData(List<String> imgStrList) {
        if (imgStrList != null && imgStrList.size() > 0) {
            mProductCoverImgList.clear();
            mProductCoverImgList.addAll(imgStrList);
            notifyDataSetChanged();
        }
    }




}
