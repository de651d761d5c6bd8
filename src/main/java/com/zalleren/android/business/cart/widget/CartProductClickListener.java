/*
 * Binds a four-argument callback, a CartProductLayout and one CartEntity.CartItem to a click,
 * keeping all three fixed for the life of the instance. On click the stored values and the view go
 * to a static CartProductLayout handler: kind 0 to g, 1 to f, 2 to e, and any other value to a.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

import com.zalleren.android.model.CartEntity;

import kotlin.jvm.functions.Function4;

public final class CartProductClickListener implements View.OnClickListener {
    // Selects which click handler of the product layout is called.
    public final int kind;
    public final Function4 callback;
    public final CartProductLayout layout;
    public final CartEntity.CartItem item;

    /**
     * The kind is not range-checked here, so a negative value or one above 2 reaches the default
     * handler a.
     */
    public CartProductClickListener(Function4 function4, CartProductLayout cartProductLayout, CartEntity.CartItem cartItem, int i) {
        this.kind = i;
        this.callback = function4;
        this.layout = cartProductLayout;
        this.item = cartItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CartProductLayout.g(this.callback, this.layout, this.item, view);
                return;
            case 1:
                CartProductLayout.f(this.callback, this.layout, this.item, view);
                return;
            case 2:
                CartProductLayout.e(this.callback, this.layout, this.item, view);
                return;
            default:
                CartProductLayout.a(this.callback, this.layout, this.item, view);
                return;
        }
    }
}
