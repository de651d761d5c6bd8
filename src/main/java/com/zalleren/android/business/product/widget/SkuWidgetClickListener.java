/*
 * Dispatches a close, submit, dismiss or size-chart click to a static handler on one of several
 * SKU-related layouts, chosen by an integer code. Only the stored no-argument callback and the
 * clicked view are passed, so no handler receives a layout instance.
 */
package com.zalleren.android.business.product.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SkuWidgetClickListener implements View.OnClickListener {

    public final int type;
    public final Function0 callback;

    public SkuWidgetClickListener(Function0 callback, int index) {
        this.type = index;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                CommonServiceLayout.onCloseClick(callback, v);
                break;
            }
            case 1: {
                CommonServiceLayout.onSubmitClick(callback, v);
                break;
            }
            case 2: {
                ProductSkuLayout.onSizeChartClick(callback, v);
                break;
            }
            case 3: {
                PromotionLayout.onSubmitClick(callback, v);
                break;
            }
            case 4: {
                PromotionLayout.onDismissClick(callback, v);
                break;
            }
            case 5: {
                SkuServiceLayout.onDismissClick(callback, v);
                break;
            }
            case 6: {
                SkuServiceLayout.onCloseClick(callback, v);
                break;
            }
            case 7: {
                SkuTipsLayout.dismissOnCloseClick(callback, v);
                break;
            }
            // Takes code 8 and every value outside 0 to 7.
            default: {
                SkuTipsLayout.dismissOnSubmitClick(callback, v);
                break;
            }
        }
    }
}
