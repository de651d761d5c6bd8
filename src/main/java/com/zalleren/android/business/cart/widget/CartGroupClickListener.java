/*
 * Captures a five-argument callback, a boolean and a list for one cart group view. On click it
 * passes them, with the clicked view, to a static handler of CartGroupLayout: kind 0 calls
 * CartGroupLayout.a, and any other value calls CartGroupLayout.c.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function5;

public final class CartGroupClickListener implements View.OnClickListener {
    // Selects which click handler of the group layout is called.
    public final int kind;
    public final Function5 callback;
    public final boolean flag;
    public final List items;

    public CartGroupClickListener(Function5 function5, boolean z, List list, int i) {
        this.kind = i;
        this.callback = function5;
        this.flag = z;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            CartGroupLayout.c(this.callback, this.flag, this.items, view);
        } else {
            CartGroupLayout.a(this.callback, this.flag, this.items, view);
        }
    }
}
