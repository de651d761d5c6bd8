/*
 * Dispatches clicks on the similar-items screen to FindSimilarActivity's static back or cart
 * handler, based on the selector.
 */
package com.zalleren.android.business.similar;

import android.view.View;

public final class FindSimilarClickListener implements View.OnClickListener {
    public final int selector;
    public final FindSimilarActivity activity;

    public FindSimilarClickListener(FindSimilarActivity findSimilarActivity, int selector) {
        this.selector = selector;
        this.activity = findSimilarActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 goes back; every other value runs the cart handler.
        switch (this.selector) {
            case 0:
                FindSimilarActivity.onBackClick(this.activity, view);
                return;
            default:
                FindSimilarActivity.onCartClick(this.activity, view);
                return;
        }
    }
}
