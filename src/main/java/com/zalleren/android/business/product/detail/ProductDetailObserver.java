/*
 * Forwards each change delivered through the androidx Observer callback to one of seven static
 * ProductDetailActivity callbacks, chosen by the mode given at construction. Before the call, the
 * new value is cast to the type that callback takes. Every callback also receives the stored
 * activity, so one class can serve several observed streams.
 */
package com.zalleren.android.business.product.detail;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.product.detail.models.ProductBannerInfoModel;
import com.zalleren.android.business.product.detail.models.ProductMatchRecommendModel;
import com.zalleren.android.business.product.detail.models.ProductSummaryInfoModel;
import com.zalleren.android.entity.product.ProductAddCartEntity;

import java.util.List;

public final class ProductDetailObserver implements Observer {
    /**
     * Values 0 to 5 map to the first six branches in order; any other value, such as 6 or -1,
     * reaches the match-recommend callback.
     */
    public final int mode;
    public final ProductDetailActivity activity;

    public ProductDetailObserver(ProductDetailActivity productDetailActivity, int n) {
        this.mode = n;
        this.activity = productDetailActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // Each branch's cast must match what the observed stream emits. For example, a
        // ProductBannerInfoModel arriving at a mode-0 observer throws ClassCastException before
        // the activity sees it. A null value passes any cast and reaches the callback as null.
        switch (this.mode) {
            case 0: {
                ProductDetailActivity.onPrimaryFlagChanged(this.activity, (Boolean)object);
                return;
            }
            case 1: {
                ProductDetailActivity.onListChanged(this.activity, (List)object);
                return;
            }
            case 2: {
                ProductDetailActivity.onSecondaryFlagChanged(this.activity, (Boolean)object);
                return;
            }
            case 3: {
                ProductDetailActivity.onBannerInfoChanged(this.activity, (ProductBannerInfoModel)object);
                return;
            }
            case 4: {
                ProductDetailActivity.onSummaryInfoChanged(this.activity, (ProductSummaryInfoModel)object);
                return;
            }
            case 5: {
                ProductDetailActivity.onAddCartResult(this.activity, (ProductAddCartEntity)object);
                return;
            }
            default: {
                ProductDetailActivity.onMatchRecommendChanged(this.activity, (ProductMatchRecommendModel)object);
                return;
            }
        }
    }
}
