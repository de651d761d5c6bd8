/*
 * Sends a video click on a review row to the recommend adapter's or the tweet detail adapter's
 * static video handler, together with the holder, review and CommonItemVideoPlayer stored at
 * construction.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.ui.widget.CommonItemVideoPlayer;

public final class ReviewVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder holder;
    public final CommunityRecommendData.ReviewDto review;
    public final CommonItemVideoPlayer player;

    @Override
    public final void onClick(View view) {
        // Only kind 0 selects the recommend adapter; any other value goes to tweet detail. The
        // player passed is always the one stored when the listener was made.
        switch (kind) {
            case 0:
                CommunityRecommendAdapter.onVideoClick(holder, review, player, view);
                break;
            default:
                TweetDetailAdapter.onVideoClick(holder, review, player, view);
                break;
        }
    }

    public ReviewVideoClickListener(BaseViewHolder baseViewHolder, CommunityRecommendData.ReviewDto reviewDto, CommonItemVideoPlayer commonItemVideoPlayer, int i) {
        this.kind = i;
        this.holder = baseViewHolder;
        this.review = reviewDto;
        this.player = commonItemVideoPlayer;
    }
}
