/*
 * Sends each view click to one of five static handlers on the flash sale activity, picked by the
 * kind fixed at construction, so one class can serve several buttons.
 */
package com.zalleren.android.business.flash.alias;

import android.view.View;

/**
 * @file FlashSaleClickListener
 * @brief the click listener for flash sale
 */
public final class FlashSaleClickListener implements View.OnClickListener {

    public final int kind;
    public final FlashSaleActivity activity;

    public FlashSaleClickListener(FlashSaleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 3 each map to their own handler, and any other value, including negatives,
        // falls through to the default handler.
        switch (kind) {
            case 0:
                FlashSaleActivity.i(this.activity, v);
                return;
            case 1:
                FlashSaleActivity.p(this.activity, v);
                return;
            case 2:
                FlashSaleActivity.h(this.activity, v);
                return;
            case 3:
                FlashSaleActivity.m(this.activity, v);
                return;
            default:
                FlashSaleActivity.k(this.activity, v);
                return;
        }
    }
}
