/*
 * Handles clicks on a recommended product row in the similar-items list. It passes the row's view
 * holder, its adapter and the bound SimilarRecommendEntity to a static FindSimilarAdapter handler.
 * No selector argument is taken; the constructor used sets it, so argument order alone decides the
 * action.
 */
package com.zalleren.android.business.similar;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class FindSimilarItemClickListener implements View.OnClickListener {
    public final int selector;
    public final BaseViewHolder holder;
    public final FindSimilarAdapter adapter;
    public final SimilarRecommendEntity entity;

    /**
     * Adapter-first order sets selector 1, so clicks go to onFastCartButtonClick.
     */
    public FindSimilarItemClickListener(FindSimilarAdapter findSimilarAdapter, SimilarRecommendEntity similarRecommendEntity, BaseViewHolder baseViewHolder) {
        this.selector = 1;
        this.adapter = findSimilarAdapter;
        this.entity = similarRecommendEntity;
        this.holder = baseViewHolder;
    }

    /**
     * Holder-first order sets selector 0, so clicks go to onRecommendProductClick.
     */
    public FindSimilarItemClickListener(BaseViewHolder baseViewHolder, FindSimilarAdapter findSimilarAdapter, SimilarRecommendEntity similarRecommendEntity) {
        this.selector = 0;
        this.holder = baseViewHolder;
        this.adapter = findSimilarAdapter;
        this.entity = similarRecommendEntity;
    }

    @Override
    public final void onClick(View view) {
        // The two handlers take the same three values in different orders, and each call must keep
        // its own order.
        switch (this.selector) {
            case 0:
                FindSimilarAdapter.onRecommendProductClick(this.holder, this.adapter, this.entity, view);
                return;
            default:
                FindSimilarAdapter.onFastCartButtonClick(this.adapter, this.entity, this.holder, view);
                return;
        }
    }
}
