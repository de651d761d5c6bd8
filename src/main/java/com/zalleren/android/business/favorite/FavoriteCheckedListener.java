/*
 * Routes a CompoundButton's checked-state change to one of several static handlers, chosen by the
 * kind number fixed at construction, passing along the stored target, the button and the new
 * state. The target is held as Object and cast per kind, so it must match the class that kind
 * selects or the cast throws ClassCastException.
 */
package com.zalleren.android.business.favorite;

import android.widget.CompoundButton;

import com.zalleren.android.business.listing.filter.FilterItemDetailLayout;
import com.zalleren.android.business.listing.filter.FilterItemLayout;
import com.zalleren.android.business.pay.widget.PaymentFormLayout;
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment;

public final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public FavoriteCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kinds 0 to 3 map to the favorites fragment, the two filter layouts and the payment form;
        // every other value, negatives included, takes the default branch.
        switch (kind) {
            case 0:
                FavoriteFragment.onItemCheckedChanged((FavoriteFragment) target, compoundButton, isChecked);
                return;
            case 1:
                FilterItemDetailLayout.onFilterCheckedChanged((FilterItemDetailLayout) target, compoundButton, isChecked);
                return;
            case 2:
                FilterItemLayout.onFilterCheckedChanged((FilterItemLayout) target, compoundButton, isChecked);
                return;
            case 3:
                PaymentFormLayout.onOptionCheckedChanged((PaymentFormLayout) target, compoundButton, isChecked);
                return;
            default:
                CardDataCollectionFragment.a((CardDataCollectionFragment) target, compoundButton, isChecked);
        }
    }
}
