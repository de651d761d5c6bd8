/*
 * Passes LiveData values to one of four static handlers on the flash sale fragment, picked by
 * kind. Kinds 0, 1 and 2 cast the value to Integer, Boolean and List, and any other kind casts it
 * to a remind info object.
 */
package com.zalleren.android.business.flash.alias.category;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.flash.alias.model.FlashRemindInfo;

import java.util.List;

/**
 * @file FlashSaleFragmentObserver
 * @brief the Observer for fragment
 */
public final class FlashSaleFragmentObserver implements Observer {

    public final int kind;
    public final FlashSaleFragment fragment;

    public FlashSaleFragmentObserver(FlashSaleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // A value whose type does not fit the kind throws ClassCastException.
        switch (kind) {
            case 0:
                FlashSaleFragment.k(this.fragment, (Integer) t);
                return;
            case 1:
                FlashSaleFragment.i(this.fragment, (Boolean) t);
                return;
            case 2:
                FlashSaleFragment.n(this.fragment, (List) t);
                return;
            default:
                FlashSaleFragment.o(this.fragment, (FlashRemindInfo) t);
                return;
        }
    }
}
