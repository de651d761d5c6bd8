/*
 * Click listener holding a host and five untyped values. Depending on kind, these become the
 * arguments of either OrderProductItemLayout's warning handler or ReviewTogetherAdapter's
 * expand-all handler.
 */
package com.zalleren.android.business.checkout.layouts;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.review.ReviewTogetherAdapter;
import com.zalleren.android.entity.product.ReviewExpandAllItem;

public final class OrderProductClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final void onClick(View view) {
        // Kind 0 reads the slots as layout, item info, styled text, string and two drawables. Any
        // other kind reads them as root view, text view, adapter, view holder, second text view
        // and expand item, so the slot order must match the chosen kind.
        switch (kind) {
            case 0:
                OrderProductItemLayout.onWarnClick((OrderProductItemLayout) host, (OrderProductItemInfo) first, (Spanned) second, (String) third, (Drawable) fourth, (Drawable) fifth, view);
                break;
            default:
                ReviewTogetherAdapter.bindExpandAllItemClick((View) host, (TextView) first, (ReviewTogetherAdapter) second, (BaseViewHolder) third, (TextView) fourth, (ReviewExpandAllItem) fifth, view);
                break;
        }
    }

    /**
     * The host is declared as a View, and the kind 0 branch casts it to OrderProductItemLayout. A
     * host of any other View type throws ClassCastException there when clicked.
     */
    public OrderProductClickListener(View host, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.host = host;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
