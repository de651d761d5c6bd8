/*
 * Sends a button click to the static expand or collapse handler on ReviewResultAdapter. It passes
 * the stored Button rather than an adapter, so the handler works on that button alone.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;
import android.widget.Button;

public final class ReviewResultButtonClickListener implements View.OnClickListener {
    public final int selector;
    public final Button button;

    public ReviewResultButtonClickListener(Button button, int selector) {
        this.selector = selector;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 expands; any other value collapses.
        switch (this.selector) {
            case 0:
                ReviewResultAdapter.onExpandButtonClick(this.button, view);
                return;
            default:
                ReviewResultAdapter.onCollapseButtonClick(this.button, view);
                return;
        }
    }
}
