/*
 * Ties a ReturnOrExchangeListAdapter and one ProductTicketEntity to a click, so the adapter's
 * handler receives that entity together with the clicked view.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.zalleren.android.business.order.bean.ProductTicketEntity;

public final class ListItemClickListener implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final ReturnOrExchangeListAdapter adapter;
    public final ProductTicketEntity entity;

    public ListItemClickListener(ReturnOrExchangeListAdapter adapter, ProductTicketEntity entity, int type) {
        this.type = type;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 calls onProductClick; every other type calls onProductActionClick with the
            // same adapter and entity.
            case 0:
                ReturnOrExchangeListAdapter.onProductClick(this.adapter, this.entity, view);
                return;
            default:
                ReturnOrExchangeListAdapter.onProductActionClick(this.adapter, this.entity, view);
                return;
        }
    }
}
