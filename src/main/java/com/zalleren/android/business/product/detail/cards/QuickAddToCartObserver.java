/*
 * Delivers observed ProductMatchRecommendModel values to QuickAddToCartCard: to its changed
 * handler for mode 0, or to its refreshed handler for any other mode. Both branches cast to the
 * same model type, so only the mode decides which path runs.
 */
package com.zalleren.android.business.product.detail.cards;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.product.detail.models.ProductMatchRecommendModel;

public final class QuickAddToCartObserver implements Observer {
    public final int mode;
    public final QuickAddToCartCard card;

    public QuickAddToCartObserver(QuickAddToCartCard quickAddToCartCard, int n) {
        this.mode = n;
        this.card = quickAddToCartCard;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 0: {
                QuickAddToCartCard.onMatchRecommendChanged(this.card, (ProductMatchRecommendModel)object);
                return;
            }
            default: {
                QuickAddToCartCard.onMatchRecommendRefreshed(this.card, (ProductMatchRecommendModel)object);
                return;
            }
        }
    }
}
