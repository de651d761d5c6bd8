/*
 * Feeds observed values into ReturnOrExchangeApplyActivity. For type 0 each value is cast to a
 * kotlin Pair and passed to onResultChanged. For any other type it is cast to a List and passed to
 * onListChanged.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Pair;

public final class ApplyObserver implements Observer {
    // Selects which handler onChanged calls.
    public final int type;
    public final ReturnOrExchangeApplyActivity activity;

    public ApplyObserver(ReturnOrExchangeApplyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // A null emission passes the cast and reaches the handler as null.
                ReturnOrExchangeApplyActivity.onResultChanged(this.activity, (Pair) value);
                return;
            default:
                ReturnOrExchangeApplyActivity.onListChanged(this.activity, (List) value);
                return;
        }
    }
}
