/*
 * Sends clicks on parts of a CheckoutSwitchLayoutV2 to one of that layout's four static handlers,
 * chosen by the stored kind, passing the layout and the clicked view.
 */
package com.zalleren.android.business.checkout.layouts;

import android.view.View;

public final class CheckoutSwitchV2ClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutSwitchLayoutV2 layout;

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the question handler, 1 the right question handler and 2 the
        // enable-status handler. Anything else, including out-of-range codes, reaches the
        // text-view handler.
        switch (kind) {
            case 0:
                CheckoutSwitchLayoutV2.onQuestionClick(layout, view);
                break;
            case 1:
                CheckoutSwitchLayoutV2.onRightQuestionClick(layout, view);
                break;
            case 2:
                CheckoutSwitchLayoutV2.onEnableStatusClick(layout, view);
                break;
            default:
                CheckoutSwitchLayoutV2.onTextViewClick(layout, view);
                break;
        }
    }

    public CheckoutSwitchV2ClickListener(CheckoutSwitchLayoutV2 checkoutSwitchLayoutV2, int i) {
        this.kind = i;
        this.layout = checkoutSwitchLayoutV2;
    }
}
