/*
 * Forwards a view-type toggle click to a static FilterItemLayout handler, passing along the layout
 * and the caller's OnViewTypeClickListener stored at construction.
 */
package com.zalleren.android.business.listing.filter;

import android.view.View;

public final class FilterItemLayoutViewTypeClickListener implements View.OnClickListener {
    public final int type;
    public final FilterItemLayout layout;
    public final FilterItemLayout.OnViewTypeClickListener listener;

    public FilterItemLayoutViewTypeClickListener(FilterItemLayout filterItemLayout, FilterItemLayout.OnViewTypeClickListener onViewTypeClickListener, int type) {
        this.type = type;
        this.layout = filterItemLayout;
        this.listener = onViewTypeClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Only 0 selects the list handler; any other type, not just 1, selects the grid handler.
        if (i == 0) {
            FilterItemLayout.onViewTypeListClick(this.layout, this.listener, view);
        } else {
            FilterItemLayout.onViewTypeGridClick(this.layout, this.listener, view);
        }
    }
}
