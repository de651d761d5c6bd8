/*
 * Sends a recently viewed item's click either to its delete-history handler for code 0 or to its
 * item-click handler for any other code. It passes the stored callback and product entity along
 * with the clicked view.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class RecentlyViewedClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;
    public final ProductItemEntity entity;

    public RecentlyViewedClickListener(Function1 callback, ProductItemEntity entity, int index) {
        this.type = index;
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                RecentlyViewedProductItemView.onDeleteHistoryClick(callback, entity,view);
                break;
            }
            default: {
                RecentlyViewedProductItemView.onItemClick(callback, entity,view);
                break;
            }
        }
    }
}
