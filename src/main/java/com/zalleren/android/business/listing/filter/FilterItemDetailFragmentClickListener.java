/*
 * Routes a View click to a static FilterItemDetailFragment handler, with the fragment and an int
 * selector fixed when the listener is built.
 */
package com.zalleren.android.business.listing.filter;

import android.view.View;

public final class FilterItemDetailFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final FilterItemDetailFragment fragment;

    public FilterItemDetailFragmentClickListener(FilterItemDetailFragment filterItemDetailFragment, int type) {
        this.type = type;
        this.fragment = filterItemDetailFragment;
    }

    // Dispatches to one of the fragment's click handlers selected by type.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            FilterItemDetailFragment.onBindUiThirdClick(this.fragment, view);
        } else if (i != 1) {
            FilterItemDetailFragment.onBindUiSecondClick(this.fragment, view);
        } else {
            FilterItemDetailFragment.onBindUiFourthClick(this.fragment, view);
        }
    }
}
