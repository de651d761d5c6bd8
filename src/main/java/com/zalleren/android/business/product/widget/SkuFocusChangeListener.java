/*
 * Forwards focus changes to a layout's static handler. Code 0 goes to the SKU layout's edit
 * handler and every other code goes to the tiled layout's input handler, with the stored layout
 * cast to match.
 */
package com.zalleren.android.business.product.widget;

import android.view.View;
import android.widget.LinearLayout;

public final class SkuFocusChangeListener implements View.OnFocusChangeListener {

    public final int type;
    public final Object layout;

    public SkuFocusChangeListener(LinearLayout layout, int index) {
        this.type = index;
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.type) {
            case 0: {
                ProductSkuLayout.onEditFocusChange((ProductSkuLayout) layout, v, hasFocus);
                break;
            }
            default: {
                ProductTiledSkuLayout.onInputFocusChanged((ProductTiledSkuLayout) layout,v, hasFocus);
            }
        }
    }
}
