/*
 * Passes clicks on the product part of a recommended review on to one of four static
 * CommunityRecommendAdapter handlers: card, image, title or price. Each receives the adapter,
 * review, order product and holder stored at construction.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class CommunityRecommendClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityRecommendAdapter adapter;
    public final CommunityRecommendData.ReviewDto review;
    public final CommunityExploreData.OrderProductDto orderProduct;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 select card, image and title. Every other value, such as 3, routes to the
        // price handler.
        switch (kind) {
            case 0:
                CommunityRecommendAdapter.onProductCardClick(adapter, review, orderProduct, holder, view);
                break;
            case 1:
                CommunityRecommendAdapter.onProductImageClick(adapter, review, orderProduct, holder, view);
                break;
            case 2:
                CommunityRecommendAdapter.onProductTitleClick(adapter, review, orderProduct, holder, view);
                break;
            default:
                CommunityRecommendAdapter.onProductPriceClick(adapter, review, orderProduct, holder, view);
                break;
        }
    }

    /**
     * All four references are final, so the listener keeps pointing at the review and holder it
     * was created with.
     */
    public CommunityRecommendClickListener(CommunityRecommendAdapter communityRecommendAdapter, CommunityRecommendData.ReviewDto reviewDto, CommunityExploreData.OrderProductDto orderProductDto, BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.adapter = communityRecommendAdapter;
        this.review = reviewDto;
        this.orderProduct = orderProductDto;
        this.holder = baseViewHolder;
    }
}
