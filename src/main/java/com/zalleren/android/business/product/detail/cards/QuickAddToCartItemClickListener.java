/*
 * Handles clicks for one recommended item of QuickAddToCartCard. The card, the captured item and
 * the clicked view go to either the item-view handler or the action handler, depending on the
 * mode.
 */
package com.zalleren.android.business.product.detail.cards;

import android.view.View;

import com.zalleren.android.entity.product.ProductRecommendEntity;

public final class QuickAddToCartItemClickListener implements View.OnClickListener {
    public final int mode;
    public final QuickAddToCartCard card;
    /**
     * Captured at construction, so each item needs its own listener instance; the handlers receive
     * this item rather than deriving it from the view.
     */
    public final ProductRecommendEntity.RecommendItem item;

    public QuickAddToCartItemClickListener(QuickAddToCartCard quickAddToCartCard, ProductRecommendEntity.RecommendItem recommendItem, int n) {
        this.mode = n;
        this.card = quickAddToCartCard;
        this.item = recommendItem;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the item-view handler; any other value goes to the action handler.
        switch (this.mode) {
            case 0: {
                QuickAddToCartCard.onItemViewClick(this.card, this.item, view);
                return;
            }
            default: {
                QuickAddToCartCard.onItemActionClick(this.card, this.item, view);
                return;
            }
        }
    }
}
