/*
 * Routes a click to one static handler picked by an integer code fixed at construction, passing
 * along the stored target and the clicked view.
 */
package com.zalleren.android.business.product.widget;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AdapterClickListener(Object target, int index) {
        this.type = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts the target to the type it expects, so pairing a code with the wrong
        // target throws ClassCastException at click time.
        switch (this.type) {
            case 0: {
                ProductTiledSkuLayout.SkuImageAdapter.onFoldButtonClick((ProductTiledSkuLayout.SkuImageAdapter) target, view);
                break;
            }
            case 1: {
                ProductTiledSkuLayout.SkuInfoAdapter.onFoldButtonClick((ProductTiledSkuLayout.SkuInfoAdapter) target,view);
                break;
            }
            case 2: {
                LimitLinesTextView.onExpandClick((LimitLinesTextView) target, view);
                break;
            }
            // Every code other than 0, 1 and 2 lands here.
            default: {
                LimitLinesView.onExpandClick((LimitLinesView) target,view);
                break;
            }
        }
    }
}
