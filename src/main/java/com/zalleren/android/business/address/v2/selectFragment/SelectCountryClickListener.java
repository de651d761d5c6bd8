/*
 * Routes clicks from several views of the country selection sheet to static handlers on
 * SelectCountryBottomSheetFragment, with one listener class serving all of them. The index given
 * at construction picks the handler on every click, and the fragment is passed along with the
 * clicked view.
 */
package com.zalleren.android.business.address.v2.selectFragment;

import android.view.View;

public final class SelectCountryClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final SelectCountryBottomSheetFragment fragment;

    public SelectCountryClickListener(SelectCountryBottomSheetFragment selectCountryBottomSheetFragment, int i) {
        this.clickIndex = i;
        this.fragment = selectCountryBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickIndex) {
            case 0:
                SelectCountryBottomSheetFragment.onCountryTabClick(this.fragment, view);
                return;
            case 1:
                SelectCountryBottomSheetFragment.onCityTabClick(this.fragment, view);
                return;
            case 2:
                SelectCountryBottomSheetFragment.onStateTabClick(this.fragment, view);
                return;
            case 3:
                SelectCountryBottomSheetFragment.onAreaTabClick(this.fragment, view);
                return;
            // Any index other than 0 to 3, negative ones included, falls through to the close
            // handler.
            default:
                SelectCountryBottomSheetFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
