/*
 * Routes clicks on the choose screen to one of its handlers by a fixed action code. Code 0 sets
 * every row to A, and 1 sets every row to B. Any other code runs the close handler, which finishes
 * only when the click came from the left title button.
 */
package com.zalleren.android.featureAB;

import android.view.View;

import androidx.annotation.NonNull;

public final class FeatureABClickListener
implements View.OnClickListener {

    public final int action;
    public final FeatureABChooseActivity activity;

    public FeatureABClickListener(@NonNull FeatureABChooseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FeatureABChooseActivity.dispatchAllAClick(this.activity, view);
                break;
            case 1:
                FeatureABChooseActivity.dispatchAllBClick(this.activity, view);
                break;
            default:
                FeatureABChooseActivity.dispatchCloseClick(this.activity, view);
                break;
        }
    }
}
