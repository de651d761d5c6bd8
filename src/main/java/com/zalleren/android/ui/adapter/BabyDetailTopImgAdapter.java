/*
 * Adapter for product photo pages: each item loads its big review image, and items marked as
 * customer review photos also show a bottom bar with the customer's name and avatar. An optional
 * fixed width and height from the second constructor is applied to each newly inflated view. A tap
 * on an item passes its position to the click listener.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class BabyDetailTopImgAdapter extends BaseAdapter {
	public Context mContext;

	/**
	 * The caller's list is kept by reference, so later changes to it show up after
	 * notifyDataSetChanged. A null list counts as zero items.
	 */
	public final ArrayList<ProductPhotoItem> mDataList;
	public GlideImageLoader mImageLoader;
	public OnItemClickListener mItemClickListener;
	/**
	 * A value of 0 for either size keeps the size given by the layout XML.
	 */
	public int mViewHeight = 0;
	public int mViewWidth = 0;

	public interface OnItemClickListener {
		void onItemClicked(int position);
	}

	public BabyDetailTopImgAdapter(Context context, ArrayList<ProductPhotoItem> dataList, OnItemClickListener listener) {
		mContext = context;
		mDataList = dataList;
		mItemClickListener = listener;
		mImageLoader = new GlideImageLoader(context);
	}
	public BabyDetailTopImgAdapter(Context context, ArrayList<ProductPhotoItem> dataList, OnItemClickListener listener,int width ,int height) {
		mContext = context;
		mDataList = dataList;
		mItemClickListener = listener;
		this.mViewWidth=width;
		this.mViewHeight=height;
		mImageLoader = new GlideImageLoader(context);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public int getCount() {
		if (mDataList == null)
			return 0;
		return mDataList.size();
	}

	/**
	 * Returns null for a null list or an out-of-range position, and getView then skips filling the
	 * view.
	 */
	@Override public Object getItem(int position) {
		if (mDataList == null)
			return null;
		if (position >= 0 && position < mDataList.size())
			return mDataList.get(position);
		return null;
	}

	@Override public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.baby_item_top, parent, false);
			//宽高都大于0的时候才进行写
			if (mViewHeight>0&&mViewWidth>0){
				ViewGroup.LayoutParams params = convertView.getLayoutParams();
				params.width = mViewWidth;
				params.height = mViewHeight;
				convertView.setLayoutParams(params);
			}
			holder.mBackgroundImg = (ImageView) convertView.findViewById(R.id.baby_detail_top_img);

			holder.mUserBottomBg = convertView.findViewById(R.id.baby_detail_user_bg);
			holder.mUserBottomLayout = (RelativeLayout) convertView.findViewById(R.id.baby_detail_top_user);
			holder.mUserHeaderIv = (CircleImageView) convertView.findViewById(R.id.baby_detail_top_user_header);
			holder.mUserNameTv = (TextView) convertView.findViewById(R.id.baby_detail_top_user_name);

			convertView.setTag(holder) ;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProductPhotoItem item = (ProductPhotoItem) getItem(position);
		if (item != null) {
			// Reads reviewImg without a null check, so every item needs one.
			mImageLoader.loadImage(item.reviewImg.bigimage, holder.mBackgroundImg);
			if (item.isUserReviewPhoto) {
				holder.mUserBottomBg.setVisibility(View.VISIBLE);
				holder.mUserBottomLayout.setVisibility(View.VISIBLE);

				holder.mUserNameTv.setText(item.customerName);
				// An empty avatar path or the literal text "null" both fall back to the default
				// head image.
				if (TextUtils.isEmpty(item.customerPhotoUrl) || "null".equals(item.customerPhotoUrl)) {//头像为空
					holder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
				} else {
					// The avatar URL is the shared image host prefix plus the stored relative
					// path. The default head is set first so a recycled view does not show the
					// previous user's avatar while the new one loads.
					String url = MatchInterfaceFactory.getMatchInterface().getImageHost() + item.customerPhotoUrl;
					holder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
					mImageLoader.loadImage(url, holder.mUserHeaderIv);
				}
			} else {
				// The bar must be hidden explicitly because a recycled view may still have it
				// visible from a user-review item.
				holder.mUserBottomBg.setVisibility(View.GONE);
				holder.mUserBottomLayout.setVisibility(View.GONE);
			}
		}

		// The listener is set again on each bind so the captured position matches the item now in
		// the recycled view.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if(mItemClickListener != null) {
					mItemClickListener.onItemClicked(position);
				}
			}
		});

		return convertView;
	}
	public static class ViewHolder{
		public ImageView mBackgroundImg;

		public View mUserBottomBg;

		public RelativeLayout mUserBottomLayout;

		public CircleImageView mUserHeaderIv;

		public TextView mUserNameTv;

	}
}
