/*
 * Click listener bound to a HomeCouponView and a callback; it forwards each click to one of two
 * static HomeCouponView handlers.
 */
package com.zalleren.android.ui.view.coupon;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class HomeCouponClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeCouponView view;
    public final Function0 callback;

    public HomeCouponClickListener(HomeCouponView homeCouponView, Function0 function0) {
        this.kind = 0;
        this.view = homeCouponView;
        this.callback = function0;
    }

    /**
     * Takes the same arguments as the other constructor in reverse order, and that order alone
     * selects kind 1, so clicks go to handleCallbackClick instead of handleCouponClick.
     */
    public HomeCouponClickListener(Function0 function0, HomeCouponView homeCouponView) {
        this.kind = 1;
        this.callback = function0;
        this.view = homeCouponView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeCouponView.handleCouponClick(this.view, this.callback, view);
                return;
            default:
                HomeCouponView.handleCallbackClick(this.callback, this.view, view);
                return;
        }
    }
}
