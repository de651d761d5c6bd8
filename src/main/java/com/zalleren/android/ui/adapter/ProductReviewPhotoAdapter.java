/*
 * Binds review rows that pair the reviewer's name, avatar, date, rating, text and reply and like
 * counts with the review's first photo, using BaseGroupAdapter's item list and image loader.
 * Preloading goes through buildPreloadRequest and computePreloadSize, which request each review's
 * first middleimage at a square size. That size comes from the photo width measured during an
 * early bind. Dates are formatted in the language saved under pref_language, or else the device
 * locale. Like taps go to the constructor's listener with the row position set as the tapped
 * view's tag, while reply taps open ExploreReplyActivity for a result.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.zalleren.android.R;
import com.zalleren.android.model.IType;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import shared.text.builder.support.MessageBuilder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ProductReviewPhotoAdapter extends BaseGroupAdapter {

    public LayoutInflater mInflater;
    /**
     * Width of the photo view in pixels, -1 until getView reads it after layout; it sets the
     * preload size.
     */
    public int mItemWidth = -1;
    /**
     * Receives taps on the like icon and the like count, and reads the row position from the
     * clicked view's tag.
     */
    public View.OnClickListener mLikeClickListener;
    /**
     * Built once in the constructor in MEDIUM style, so the output wording depends on the chosen
     * locale.
     */
    public DateFormat mDateFormat;
    /** The host context, as the click listeners read it. */
    public Context mContext = context;

    public ProductReviewPhotoAdapter(Context context, ArrayList<ReviewAllPhotosItemData> list, View.OnClickListener l) {
        super(context, list);
        mInflater = LayoutInflater.from(context);
        mLikeClickListener = l;

        // A saved language code takes priority over the device locale; an empty or missing
        // preference falls back to Locale.getDefault().
        String language = FileUtil.loadString("pref_language");
        if (!TextUtils.isEmpty(language)) {
            Locale locale = new Locale(language);
            mDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        } else {
            mDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        }
    }

    @Override
    public RequestBuilder buildPreloadRequest(IType item) {
        // A null item, or one without images, still returns a request, built for an empty url.
        // Otherwise the first image's middleimage is preloaded.
        ReviewAllPhotosItemData photoItemData = (ReviewAllPhotosItemData) item;
        String url = "";
        if (photoItemData == null) {
            return imageLoader.beginImageLoad(url, null, false);
        } else {
            ArrayList<ReviewImgs> imgses = photoItemData.reviewImgsList;
            if (imgses != null && imgses.size() > 0) {
                ReviewImgs imgs = imgses.get(0);
                url = imgs.middleimage;
            }
        }
        return imageLoader.beginImageLoad(url, null, false);
    }

    @SuppressWarnings("unused")
    @Override
    public int[] computePreloadSize(IType item, int position, int width) {
        ReviewAllPhotosItemData photoItemData = (ReviewAllPhotosItemData) item;
        // The size does not depend on the item or position; every preloaded image uses the same
        // square.
        return getSquareSize();
    }

    public int[] getSquareSize() {
        // Until the width is known this returns an empty array; once a width of 320 px is measured
        // it returns {320, 320}.
        if (mItemWidth != -1) {
            return new int[]{mItemWidth, mItemWidth};
        } else {
            return new int[]{};
        }
    }


    private String getDate(String date) {
        // Empty or null input gives an empty string.
        if (TextUtils.isEmpty(date)) return "";
        try {
            // The value holds seconds since the epoch and is scaled to milliseconds for Date, so
            // 86400 becomes 86400000. A value that fails to parse is shown as it came.
            long time = Long.valueOf(date);
            String displayDate = mDateFormat.format(new Date(time * 1000));
            return displayDate;
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewPhotoHolder holder;
        // A new row is inflated without a parent and its views are cached in a ReviewPhotoHolder
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.product_review_photo_list_item, null);
            holder = new ReviewPhotoHolder();
            holder.userNameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.user_review_content_tv);
            holder.dateTv = (TextView) convertView.findViewById(R.id.user_review_date_tv);
            holder.photoIv = (FixedShapeImageView) convertView.findViewById(R.id.product_review_image);
            holder.userHeaderIv = (CircleImageView) convertView.findViewById(R.id.header_image);
            holder.replyText = convertView.findViewById(R.id.reply_text);
            holder.likeText = convertView.findViewById(R.id.like_text);
            holder.replyImg = convertView.findViewById(R.id.reply_img);
            holder.likeImg = convertView.findViewById(R.id.like_img);
            holder.ratingBar = convertView.findViewById(R.id.ratingBar);
            convertView.setTag(holder);
        } else holder = (ReviewPhotoHolder) convertView.getTag();
        final ReviewAllPhotosItemData item = (ReviewAllPhotosItemData) getItem(position);

        if (item != null) {
            holder.userNameTv.setText(item.customerName);
            holder.contentTv.setText(item.content);
            holder.dateTv.setText(getDate(item.dateAdded));
            holder.ratingBar.setRating(item.rate);
            try {
                holder.replyText.setText(String.valueOf(item.reply));
                holder.likeText.setText(String.valueOf(item.like));
                if (!item.isLike) {
                    holder.likeImg.setImageResource(R.drawable.card_like_ic_normal);
                } else {
                    holder.likeImg.setImageResource(R.drawable.card_like_ic_pressed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Listeners are set again on every bind so that each one captures this row's item and
            // position, not those of a recycled row's earlier item.
            View.OnClickListener replyClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到回复的详情
                    if (!AppUtil.jumpLogin((Activity) mContext)) {
                        Intent intent = new Intent(ProductReviewPhotoAdapter.this.mContext, ExploreReplyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("review_reply", item.reviewReplies);
                        bundle.putString("review_id", String.valueOf(item.reviewId));
                        bundle.putString("item_id", String.valueOf(item.productId));

                        intent.putExtras(bundle);
                        ((Activity) ProductReviewPhotoAdapter.this.mContext).startActivityForResult(intent, 9527);
                    }
                }
            };
            final ReviewPhotoHolder holderRef = holder;
            holder.replyImg.setOnClickListener(replyClickListener);
            holder.replyText.setOnClickListener(replyClickListener);

            // Tagging the tapped view with the position tells mLikeClickListener which row was
            // liked. The icon and the count behave the same way, and both animate the icon.
            holder.likeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position);
                    mLikeClickListener.onClick(v);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                    holderRef.likeImg.startAnimation(animation);
                }
            });
            holder.likeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position);
                    mLikeClickListener.onClick(v);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.favorite_btn_anim);
                    holderRef.likeImg.startAnimation(animation);
                }
            });

            String headerUrl = item.customerPhotoUrl;
            // Empty avatars and the literal string "null" show the default head icon; relative
            // paths pass through MessageBuilder.toAbsoluteUrl before loading.
            if (!TextUtils.isEmpty(headerUrl) && !"null".equals(headerUrl)) {
                if (!headerUrl.startsWith("http")) {
                    headerUrl = MessageBuilder.toAbsoluteUrl(new StringBuilder(), headerUrl);
                }
                // The placeholder is set on the shared loader just before each load, because the
                // photo below uses a different placeholder on the same loader.
                imageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                imageLoader.loadImage(headerUrl, holder.userHeaderIv);
            } else {
                // Clearing the drawable first drops any avatar left by a recycled row.
                holder.userHeaderIv.setImageDrawable(null);
                holder.userHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
            }

            /*只是用photoIv的宽度*/
            final ImageView photoIv = holder.photoIv;
            // The width is read only while still -1; posting defers the read until the photo view
            // has been laid out and has a size.
            if (mItemWidth == -1) {
                photoIv.post(new Runnable() {
                    @Override
                    public void run() {
                        mItemWidth = photoIv.getWidth();
                    }
                });
            }

            ArrayList<ReviewImgs> reviewImgs = item.reviewImgsList;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            // The scale is reset to 1 on every bind so a recycled row does not keep the previous
            // review's aspect ratio.
            holder.photoIv.setScaleType(scaleType);
            holder.photoIv.setScale(1);
            if (reviewImgs != null && reviewImgs.size() > 0) {
                // The row shows moblieimage, while preloading requests middleimage.
                String url = reviewImgs.get(0).moblieimage;
                if (item.reviewImgsWeightSize != 0 && item.reviewImgsHeightSize != 0 && !TextUtils.isEmpty(reviewImgs.get(0).moblieimage)) {
                    // Float division gives the height-to-width shape: reviewImgsHeightSize 600
                    // over reviewImgsWeightSize 400 gives 1.5. A zero dimension or an empty image
                    // url keeps the scale at 1.
                    float scale = item.reviewImgsHeightSize / (float) item.reviewImgsWeightSize;
                    holder.photoIv.setScale(scale);
                }
                if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                    imageLoader.setPlaceHolderResId(R.drawable.cateloading);
                    imageLoader.loadImage(url, holder.photoIv);
                } else {
                    holder.photoIv.setImageDrawable(null);
                    holder.photoIv.setImageResource(R.drawable.cateloading);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches a row's views so that recycled rows skip findViewById.
     */
    public final class ReviewPhotoHolder {
        public TextView userNameTv;
        public TextView contentTv;
        public TextView dateTv;
        public FixedShapeImageView photoIv;
        public CircleImageView userHeaderIv;
        public TextView replyText, likeText;
        public ImageView replyImg, likeImg;
        public RatingBar ratingBar;
    }
}
