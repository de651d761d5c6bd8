/*
 * Passes a click on a row of the product-items dialog's inner list on to the adapter's static
 * onWarnClick, together with the view holder, item info, styled text and two drawables stored at
 * construction.
 */
package com.zalleren.android.business.checkout.product;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo;

public final class InnerRvClickListener implements View.OnClickListener {
    public final BaseViewHolder baseViewHolder;
    public final CheckoutProductItemsDialog.InnerRvAdapter innerRvAdapter;
    public final OrderProductItemInfo orderProductItemInfo;
    public final Spanned spanned;
    public final Drawable drawable;
    public final Drawable drawable2;

    @Override
    public final void onClick(View view) {
        CheckoutProductItemsDialog.InnerRvAdapter.onWarnClick(baseViewHolder, innerRvAdapter, orderProductItemInfo, spanned, "   ", drawable, drawable2, view);
    }

    /**
     * Every stored value is final, so one listener describes one bound row. Showing different row
     * data requires setting a new listener rather than reusing this one.
     */
    public InnerRvClickListener(BaseViewHolder baseViewHolder, CheckoutProductItemsDialog.InnerRvAdapter innerRvAdapter, OrderProductItemInfo orderProductItemInfo, Spanned spanned, String str, Drawable drawable, Drawable drawable2) {
        this.baseViewHolder = baseViewHolder;
        this.innerRvAdapter = innerRvAdapter;
        this.orderProductItemInfo = orderProductItemInfo;
        this.spanned = spanned;
        this.drawable = drawable;
        this.drawable2 = drawable2;
    }
}
