/*
 * Routes a View click to a static FilterFragment handler, keeping the fragment and an int selector
 * fixed at construction.
 */
package com.zalleren.android.business.listing.filter;

import android.view.View;

public final class FilterFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final FilterFragment fragment;

    public FilterFragmentClickListener(FilterFragment filterFragment, int type) {
        this.type = type;
        this.fragment = filterFragment;
    }

    // Dispatches to one of the fragment's click handlers selected by type.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            FilterFragment.onBindUiThirdClick(this.fragment, view);
        } else if (i != 1) {
            FilterFragment.onBindUiFirstClick(this.fragment, view);
        } else {
            FilterFragment.onBindUiFourthClick(this.fragment, view);
        }
    }
}
