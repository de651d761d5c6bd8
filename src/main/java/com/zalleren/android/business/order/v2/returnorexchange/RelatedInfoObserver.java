/*
 * Pushes observed values into ReturnRelatedInfoFillActivity. Type 0 casts each value to a kotlin
 * Pair for onResultChanged, and any other type casts it to a List for onListChanged.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Pair;

public final class RelatedInfoObserver implements Observer {
    // Selects which handler onChanged calls.
    public final int type;
    public final ReturnRelatedInfoFillActivity activity;

    public RelatedInfoObserver(ReturnRelatedInfoFillActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // A value of the wrong class for the type throws ClassCastException before the
                // handler runs; null passes through.
                ReturnRelatedInfoFillActivity.onResultChanged(this.activity, (Pair) value);
                return;
            default:
                ReturnRelatedInfoFillActivity.onListChanged(this.activity, (List) value);
                return;
        }
    }
}
