/*
 * Forwards LiveData updates to the flash sale activity. Kind 0 treats the value as a List and any
 * other kind treats it as a String, so each instance must observe data of that type.
 */
package com.zalleren.android.business.flash.alias;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * @file FlashSaleObserver
 * @brief the Observer for flash sale
 */
public final class FlashSaleObserver implements Observer {

    public final int kind;
    public final FlashSaleActivity activity;

    public FlashSaleObserver(FlashSaleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                FlashSaleActivity.j(this.activity, (List) t);
                return;
            default:
                FlashSaleActivity.l(this.activity, (String) t);
                return;
        }
    }
}
