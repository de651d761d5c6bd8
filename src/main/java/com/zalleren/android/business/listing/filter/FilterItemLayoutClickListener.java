/*
 * Routes a click on a FilterItemLayout child view to a static layout handler chosen by an int
 * fixed at construction.
 */
package com.zalleren.android.business.listing.filter;

import android.view.View;

public final class FilterItemLayoutClickListener implements View.OnClickListener {
    public final int type;
    public final FilterItemLayout layout;

    public FilterItemLayoutClickListener(FilterItemLayout filterItemLayout, int type) {
        this.type = type;
        this.layout = filterItemLayout;
    }

    // Dispatches to one of the layout's click handlers selected by type.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Type 0 means the view-more box, 1 the confirm button, and every other value the check
        // box.
        if (i == 0) {
            FilterItemLayout.onViewMoreBoxClick(this.layout, view);
        } else if (i != 1) {
            FilterItemLayout.onCheckBoxClick(this.layout, view);
        } else {
            FilterItemLayout.onConfirmButtonClick(this.layout, view);
        }
    }
}
