/*
 * Observes two data streams for the similar-items screen and forwards each value to
 * FindSimilarActivity.
 */
package com.zalleren.android.business.similar;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

public final class FindSimilarObserver implements Observer {
    public final int selector;
    public final FindSimilarActivity activity;

    public FindSimilarObserver(FindSimilarActivity findSimilarActivity, int selector) {
        this.selector = selector;
        this.activity = findSimilarActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Nonzero selectors expect a Resource holding the recommendation result; only 0 expects a
        // String title. A value of the other type throws ClassCastException.
        if (this.selector != 0) {
            FindSimilarActivity.onRecommendResult(this.activity, (Resource) obj);
        } else {
            FindSimilarActivity.onTitleChanged(this.activity, (String) obj);
        }
    }
}
