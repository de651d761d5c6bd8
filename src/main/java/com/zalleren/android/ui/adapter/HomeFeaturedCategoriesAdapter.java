/*
 * Binds featured-category entries to rows that show a title, an image and a per-position
 * background, and reports taps through an optional OnItemClickListener. Each getView call
 * delegates to ViewHolder.bind, which sets the content, attaches a fresh click handler and records
 * a display event with TrackDataManager. Backgrounds come from a typed resource array that is
 * loaded once in the constructor and indexed by position.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.request.HomeCategoryRecommendRequest;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

/**
 * Adapter for the home page featured categories.
 */
public class HomeFeaturedCategoriesAdapter extends BaseAdapter {

    public ArrayList<HomeCategoryRecommendRequest.HomeFeaturedCategoriesBean> mDatas;
    public LayoutInflater mInflater;
    public GlideImageLoader mImageLoader;

    /**
     * Background resources indexed by row position; rows past the end of the array use the color
     * cor_0074c4.
     */
    public TypedArray mBgArrays;

    public HomeFeaturedCategoriesAdapter(Context context, ArrayList<HomeCategoryRecommendRequest.HomeFeaturedCategoriesBean> list) {
        this.mDatas = list;
        mInflater = LayoutInflater.from(context);
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        mBgArrays = context.getResources().obtainTypedArray(R.array.array_home_featuredcategories_bgs);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem likewise returns null, so bind skips the row.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public HomeCategoryRecommendRequest.HomeFeaturedCategoriesBean getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.layout_item_home_featuredcategories, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // bind runs on new and recycled views alike, so the content, the listener and the display
        // tracking are all refreshed every time a row is drawn.
        vh.bind(position);
        return convertView;
    }

    public class ViewHolder {

        public View mItemView;
        public FixedShapeImageView mFsivImg;
        public TextView mTvTitle;

        public ViewHolder(View itemView) {
            this.mItemView = itemView;
            mFsivImg = (FixedShapeImageView) itemView.findViewById(R.id.fsiv_item_home_featuredcategories_img);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_item_home_featuredcategories_title);
        }

        public void bind(final int position) {
            final HomeCategoryRecommendRequest.HomeFeaturedCategoriesBean item = getItem(position);
            if (item != null) {
                mTvTitle.setText(item.getCategoryName());
                mImageLoader.loadImage(item.getCategoryImg(), mFsivImg);
                // With a four-entry array, position 2 uses entry 2 (or the default color if that
                // entry is not a resource), and position 5 falls back to cor_0074c4.
                mItemView.setBackgroundResource(position < mBgArrays.length() ? mBgArrays.getResourceId(position, R.color.cor_0074c4) : R.color.cor_0074c4);

                // The listener field is read on click, not on bind, so a listener set after the
                // rows are drawn still receives taps; when none is set, taps are ignored.
                mItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            // Concatenating with "" turns the category id into a String; for
                            // example, 57 becomes "57".
                            mOnItemClickListener.onItemClick(position, item.getCategoryId() + "", item.getCategoryName());
                        }
                    }
                });

                // Key, name and id all carry the same value, the prefix plus the category id,
                // while creative is the row position as text.
                String item_key = "Home 2.0_Featured Categories" + item.getCategoryId();
                String promotion_name = "Home 2.0_Featured Categories" + item.getCategoryId();
                String promotion_id = "Home 2.0_Featured Categories" + item.getCategoryId();
                String creative = position + "";

                // A display event is inserted on every bind, so scrolling a row off screen and
                // back records it again.
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Home 2.0", TrackDataManager.getInstance().generatePromotionTrackData(item_key, promotion_name, promotion_id, creative, TrackDataManager.ACTION.ACTION_DISPLAY), TrackDataManager.getInstance().generatePromotionLogData(item_key, promotion_name, promotion_id, creative, TrackDataManager.ACTION.ACTION_DISPLAY));
            }
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String categoryId, String categoryName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
