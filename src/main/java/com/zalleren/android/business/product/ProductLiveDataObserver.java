/*
 * Feeds LiveData updates for ProductActivity into fifteen static handlers, choosing one by the
 * integer given at construction and passing the stored activity plus the new value. Most ids cast
 * the value to Resource, but a few expect other payloads, so each id must be paired with a
 * LiveData that emits the type its case casts to.
 */
package com.zalleren.android.business.product;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;
import com.zalleren.android.business.product.beans.VipRuleBean;
import com.zalleren.android.business.product.services.ProductAddCartParams;

import kotlin.Pair;

/** Shared LiveData observer; classId selects the target handler. */
public final class ProductLiveDataObserver implements Observer {
    public final int classId;
    public final ProductActivity activity;

    public ProductLiveDataObserver(ProductActivity productActivity, int classId) {
        this.classId = classId;
        this.activity = productActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case returns right after its call, so exactly one handler runs per update.
        switch (this.classId) {
            case 0:
                ProductActivity.genReviewSqlLambda112(this.activity, (Resource) obj);
                return;
            case 1:
                ProductActivity.loadProductReviewsLambda107(this.activity, (Resource) obj);
                return;
            case 2:
                // Id 2 expects a ProductAddCartParams, not a Resource.
                ProductActivity.initProductDetailsObserveLambda100(this.activity, (ProductAddCartParams) obj);
                return;
            case 3:
                ProductActivity.getReviewTagLambda88(this.activity, (Resource) obj);
                return;
            case 4:
                // Id 4 expects a kotlin Pair.
                ProductActivity.genLiveSkuInfoLambda10(this.activity, (Pair) obj);
                return;
            case 5:
                ProductActivity.initProductObserveLambda8(this.activity, (Resource) obj);
                return;
            case 6:
                ProductActivity.initObserveLambda96(this.activity, (Resource) obj);
                return;
            case 7:
                // Id 7 expects a VipRuleBean.
                ProductActivity.genPrePurchaseSkuInfoLambda15(this.activity, (VipRuleBean) obj);
                return;
            case 8:
                ProductActivity.initReviewObserveLiveLambda93(this.activity, (Resource) obj);
                return;
            case 9:
                ProductActivity.initTryPlayAndShopItemViewObserveLambda85(this.activity, (Resource) obj);
                return;
            case 10:
                ProductActivity.doRequestReviewsLambda123(this.activity, (Resource) obj);
                return;
            case 11:
                // Id 11 expects a String; a Resource arriving here would throw ClassCastException.
                ProductActivity.genReviewSqlLambda113(this.activity, (String) obj);
                return;
            case 12:
                ProductActivity.getReviewTagLambda87(this.activity, (Resource) obj);
                return;
            case 13:
                ProductActivity.initInventoryObserveLambda105(this.activity, (Resource) obj);
                return;
            // Id 14 and any id outside 0 to 13 land here and treat the value as a Resource.
            default:
                ProductActivity.initTryPlayAndShopItemViewObserveLambda84(this.activity, (Resource) obj);
                return;
        }
    }
}
