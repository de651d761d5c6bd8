/*
 * Routes clicks on a recommended review to CommunityRecommendAdapter's review, image, user or more
 * handler, chosen by a stored kind. Only the review handler takes the holder before the review;
 * the others take the review first.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CommunityRecommendItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityRecommendAdapter adapter;
    public final BaseViewHolder holder;
    public final CommunityRecommendData.ReviewDto review;

    @Override
    public final void onClick(View view) {
        // Any kind above 2 or below 0 runs the more handler.
        switch (kind) {
            case 0:
                CommunityRecommendAdapter.onReviewClick(adapter, holder, review, view);
                break;
            case 1:
                CommunityRecommendAdapter.onReviewImageClick(adapter, review, holder, view);
                break;
            case 2:
                CommunityRecommendAdapter.onReviewUserClick(adapter, review, holder, view);
                break;
            default:
                CommunityRecommendAdapter.onReviewMoreClick(adapter, review, holder, view);
                break;
        }
    }

    /**
     * General form in which the caller supplies the kind, so passing 0 here behaves the same as
     * the three-argument constructor.
     */
    public CommunityRecommendItemClickListener(CommunityRecommendAdapter communityRecommendAdapter, CommunityRecommendData.ReviewDto reviewDto, BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.adapter = communityRecommendAdapter;
        this.review = reviewDto;
        this.holder = baseViewHolder;
    }

    /**
     * This holder-before-review signature always yields kind 0, the review click handler.
     */
    public CommunityRecommendItemClickListener(CommunityRecommendAdapter communityRecommendAdapter, BaseViewHolder baseViewHolder, CommunityRecommendData.ReviewDto reviewDto) {
        this.kind = 0;
        this.adapter = communityRecommendAdapter;
        this.holder = baseViewHolder;
        this.review = reviewDto;
    }
}
