/*
 * Routes a click on a review row to one of five static TweetDetailAdapter handlers: tweet,
 * recommend item, fast cart, recommend favourite and review favourite. It passes the adapter, the
 * review and its view holder, all captured at construction.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Forwards clicks to the adapter handler selected by {@code kind}.
 */
public final class TweetReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final TweetDetailAdapter adapter;
    public final BaseViewHolder holder;
    public final CommunityRecommendData.ReviewDto dto;

    public TweetReviewClickListener(TweetDetailAdapter tweetDetailAdapter, CommunityRecommendData.ReviewDto reviewDto, BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.adapter = tweetDetailAdapter;
        this.dto = reviewDto;
        this.holder = baseViewHolder;
    }

    /**
     * Shorthand for kind 0, the tweet click. Its holder and review parameters come in the reverse
     * order of the four-argument constructor.
     */
    public TweetReviewClickListener(TweetDetailAdapter tweetDetailAdapter, BaseViewHolder baseViewHolder, CommunityRecommendData.ReviewDto reviewDto) {
        this(tweetDetailAdapter, reviewDto, baseViewHolder, 0);
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TweetDetailAdapter tweetDetailAdapter = this.adapter;
        CommunityRecommendData.ReviewDto reviewDto = this.dto;
        BaseViewHolder baseViewHolder = this.holder;
        // Kind 0 passes the holder before the review, while kinds 1 to 3 and the default pass the
        // review first, matching each handler's parameter order. Any kind other than 0 to 3, such
        // as 4 or -1, reaches the review favourite handler.
        switch (i) {
            case 0:
                TweetDetailAdapter.onTweetClick(tweetDetailAdapter, baseViewHolder, reviewDto, view);
                return;
            case 1:
                TweetDetailAdapter.onRecommendItemClick(tweetDetailAdapter, reviewDto, baseViewHolder, view);
                return;
            case 2:
                TweetDetailAdapter.onFastCartClick(tweetDetailAdapter, reviewDto, baseViewHolder, view);
                return;
            case 3:
                TweetDetailAdapter.onRecommendFavoriteClick(tweetDetailAdapter, reviewDto, baseViewHolder, view);
                return;
            default:
                TweetDetailAdapter.onReviewFavoriteClick(tweetDetailAdapter, reviewDto, baseViewHolder, view);
                return;
        }
    }
}
