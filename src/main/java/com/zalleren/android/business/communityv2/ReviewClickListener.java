/*
 * Sends a topic click to the recommend adapter's or the tweet detail adapter's static topic
 * handler, passing the holder, review and image view stored for that row.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder holder;
    public final CommunityRecommendData.ReviewDto review;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the recommend list. Every other kind, not only 1, is treated as tweet
        // detail.
        switch (kind) {
            case 0:
                CommunityRecommendAdapter.onTopicClick(holder, review, imageView, view);
                break;
            default:
                TweetDetailAdapter.onTopicClick(holder, review, imageView, view);
                break;
        }
    }

    public ReviewClickListener(BaseViewHolder baseViewHolder, CommunityRecommendData.ReviewDto reviewDto, ImageView imageView, int i) {
        this.kind = i;
        this.holder = baseViewHolder;
        this.review = reviewDto;
        this.imageView = imageView;
    }
}
