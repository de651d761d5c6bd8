/*
 * Routes clicks on the search words screen to SearchWordsActivity's static back, search or
 * clear-history handlers, according to a selector fixed at construction.
 */
package com.zalleren.android.business.searchv2;

import android.view.View;

public final class SearchWordsClickListener implements View.OnClickListener {
    public final int selector;
    public final SearchWordsActivity activity;

    public SearchWordsClickListener(SearchWordsActivity searchWordsActivity, int selector) {
        this.selector = selector;
        this.activity = searchWordsActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is search; every other selector, not just 2, clears history.
        switch (this.selector) {
            case 0:
                SearchWordsActivity.onBackClick(this.activity, view);
                return;
            case 1:
                SearchWordsActivity.onSearchClick(this.activity, view);
                return;
            default:
                SearchWordsActivity.onClearHistoryClick(this.activity, view);
                return;
        }
    }
}
