/*
 * Forwards a SKU item click to the item-click handler of one of two view holder types: code 0 goes
 * to the image holder and any other code to the info holder. The value, both callbacks, the holder
 * and the position are all captured at construction, so the handler gets the position as it was
 * when the listener was made.
 */
package com.zalleren.android.business.product.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.entity.product.SkuInfoValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class SkuViewHolderClickListener implements View.OnClickListener {
    public final int type;
    public final SkuInfoValue value;
    public final Function1 selectCallback;
    public final Function5 changeCallback;
    public final Object holder;
    public final int position;


    /**
     * The last argument becomes type, and the holder must be the ViewHolder subtype that this type
     * selects, because onClick casts it.
     */
    public SkuViewHolderClickListener(SkuInfoValue value, Function1 selectCallback, Function5 changeCallback, RecyclerView.ViewHolder holder, int position, int index) {
        this.type = index;
        this.value = value;
        this.selectCallback = selectCallback;
        this.changeCallback = changeCallback;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ProductTiledSkuLayout.SkuImageViewHolder.onItemClick(value, selectCallback,changeCallback,(ProductTiledSkuLayout.SkuImageViewHolder) holder,position,view);
                break;
            }
            default: {
                ProductTiledSkuLayout.SkuInfoViewHolder.onItemClick(value, selectCallback,changeCallback,(ProductTiledSkuLayout.SkuInfoViewHolder) holder,position,view);
                break;
            }
        }
    }
}
