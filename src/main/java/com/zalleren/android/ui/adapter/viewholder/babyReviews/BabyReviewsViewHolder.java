/*
 * Fills one review row in a list: reviewer name, star rating, avatar, a buyer-type badge, a
 * country flag, and the review text. Reviews with images show a cover for the first image or video
 * and clip the text to two lines. Reviews without images remove the cover and limit the text by
 * region: on the mainland, a posted task fits the line count to the measured height; elsewhere,
 * the caller's contentMock text sits in an invisible view beside the text. The text and its
 * ellipsis are set last, after every line limit.
 */
package com.zalleren.android.ui.adapter.viewholder.babyReviews;

import app.text.PathStringHelpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.youtube.view.YouTubeVideoView;

import common.text.util.builder.MessageBuilder;

public class BabyReviewsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used for color lookups and for building the image loader.
     */
    public Context mContext;

    public CircleImageView mUserAvatar;
    public ImageView mIconUserType;
    public TextView mUserTypeLabel;
    public TextView mUserName;
    public RatingBar mReviewRatingBar;
    public ImageView mReviewCountry;
    public TextView mReviewContent;
    public YouTubeVideoView mReviewImageCover;
    public TextView mReviewPicNum;
    public RelativeLayout mLayoutReviewImageCover;
    public TextView mReviewContentMock;

    public GlideImageLoader mImageLoader;

    public BabyReviewsViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;

        mUserAvatar = itemView.findViewById(R.id.user_avatar);
        mIconUserType = itemView.findViewById(R.id.icon_user_type);
        mUserTypeLabel = itemView.findViewById(R.id.user_type_label);
        mUserName = itemView.findViewById(R.id.user_name);
        mReviewRatingBar = itemView.findViewById(R.id.review_rating_bar);
        mReviewCountry = itemView.findViewById(R.id.review_country);
        mReviewContent = itemView.findViewById(R.id.review_content);
        mReviewImageCover = itemView.findViewById(R.id.reviews_image_cover);
        mReviewPicNum = itemView.findViewById(R.id.tv_reviews_pic_num);
        mLayoutReviewImageCover = itemView.findViewById(R.id.layout_review_image_cover);
        mReviewContentMock = itemView.findViewById(R.id.review_content_mock);

        // One loader is built per holder and reused on every bind of this recycled row.
        mImageLoader = new GlideImageLoader(mContext);
    }

    public void showBabyReviews(BabyReview review, boolean isMainlandCN, String contentMock) {

        mUserName.setText(review.customer_name);
        mReviewRatingBar.setRating(review.review_rating);

        String avatarUrl = review.photo_url;
        // A literal "null" string in any letter case counts as a missing avatar, the same as an
        // empty URL.
        if (TextUtils.isEmpty(avatarUrl) || TextUtils.equals(avatarUrl.toLowerCase(),"null")) {
            // Clearing the drawable first drops the image a recycled row may still show before the
            // default head icon is set.
            mUserAvatar.setImageDrawable(null);
            mUserAvatar.setImageResource(R.drawable.siderbar_head_ic);
        } else {
            mImageLoader.loadImage(avatarUrl,mUserAvatar,new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    mUserAvatar.setImageDrawable(null);
                    mUserAvatar.setImageResource(R.drawable.siderbar_head_ic);
                    // Returning true tells Glide the failure is handled, so the default head icon
                    // set here stays in place.
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded bitmap into the avatar view as
                    // usual.
                    return false;
                }
            });
        }

        // Both views are made visible first because an earlier bind of this recycled row may have
        // hidden them.
        mIconUserType.setVisibility(View.VISIBLE);
        mUserTypeLabel.setVisibility(View.VISIBLE);
        // The insider flag wins over the order value. Only an order equal to 1 marks a verified
        // buyer. In any other case the badge goes INVISIBLE, so its space is kept.
        if (review.is_insider) {
            mIconUserType.setBackgroundResource(R.drawable.icon_review_insiderpick_mini);
            mUserTypeLabel.setText(R.string.InsiderPick);
            mUserTypeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.cor_insider_picker));
        } else if (review.order == 1) {
            mIconUserType.setBackgroundResource(R.drawable.icon_review_vertifiedbuyer_mini);
            mUserTypeLabel.setText(R.string.VerifiedBuyer);
            mUserTypeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.cor_verified_buyer));
        } else {
            mIconUserType.setVisibility(View.INVISIBLE);
            mUserTypeLabel.setVisibility(View.INVISIBLE);
        }

        StringBuilder sb = PathStringHelpers.newBuilderFrom("icon_header_country_");
        // The helper gets the prefix builder and the review's country image value, and the id it
        // returns becomes the flag background.
        int id = MessageBuilder.appendAndGetDrawableId(review.customer_country_img, sb);
        mReviewCountry.setBackgroundResource(id);

        // The mock view is reset to GONE on each bind. Only the no-image, non-mainland branch
        // brings it back, as INVISIBLE.
        mReviewContentMock.setVisibility(View.GONE);
        // has_imgs alone is not enough: a null or empty image array falls through to the text-only
        // branch.
        if (review.has_imgs && review.review_imgs != null && review.review_imgs.length > 0) {
            mReviewContent.setMaxLines(2);
            mLayoutReviewImageCover.setVisibility(View.VISIBLE);
            // The counter always starts at the first item, so three images show "1/3".
            String picNum = "1/" + review.review_imgs.length;
            mReviewPicNum.setText(picNum);
            String url = review.review_imgs[0].mobile_img_url;
            // A video as the first item shows its YouTube thumbnail by id. An image loads its
            // mobile URL instead.
            if (review.review_imgs[0].isVideo()) {
                mReviewImageCover.setThumbMode(2);
                mReviewImageCover.setVideoId(review.review_imgs[0].getYouTubeVideoId());
            } else {
                mReviewImageCover.setImageUrl(url);
            }
            mReviewImageCover.setEnabled(false);
        } else {
            mLayoutReviewImageCover.setVisibility(View.GONE);
            // Outside the mainland the text stops at four lines; on the mainland it starts
            // unlimited until the posted task below measures it.
            mReviewContent.setMaxLines(isMainlandCN ? Integer.MAX_VALUE : 4);

            if (isMainlandCN) {
                mReviewContent.setMaxLines(Integer.MAX_VALUE);
                // Posting waits until layout, when the height is known. The line count is the
                // usable height divided by the line height. For example, height 300 with 10+10
                // padding and line height 40 gives 280/40 = 7 lines; the integer division drops a
                // partly visible line.
                mReviewContent.post(new Runnable() {
                    @Override
                    public void run() {
                        int lineCount = (mReviewContent.getHeight() - mReviewContent.getPaddingTop() - mReviewContent.getPaddingBottom()) / mReviewContent.getLineHeight();
                        mReviewContent.setMaxLines(lineCount);
                    }
                });
            } else {
                // The invisible mock view takes up layout space with the contentMock text while
                // staying unseen.
                mReviewContentMock.setVisibility(View.INVISIBLE);
                mReviewContentMock.setText(contentMock);
            }
        }
        // The end ellipsis applies to whichever line limit the branches above set.
        mReviewContent.setEllipsize(TextUtils.TruncateAt.END);
        mReviewContent.setText(review.destReviewText);
    }
}
