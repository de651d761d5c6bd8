/*
 * Routes a click either to the whole-item handler (code 0) or to the button handler (any other
 * code) of the single product item view. It passes the view and entity bound when the listener was
 * made.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

public final class SingleProductItemClickListener implements View.OnClickListener {
    public final int type;
    public final SingleProductItemViewFeatureB featureView;
    public final ProductItemEntity entity;

    public SingleProductItemClickListener(SingleProductItemViewFeatureB featureView, ProductItemEntity entity, int index) {
        this.type = index;
        this.featureView = featureView;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                SingleProductItemViewFeatureB.handleItemClick(featureView,entity,view);
                break;
            }
            default: {
                SingleProductItemViewFeatureB.handleButtonClick(featureView, entity,view);
                break;
            }
        }
    }
}
