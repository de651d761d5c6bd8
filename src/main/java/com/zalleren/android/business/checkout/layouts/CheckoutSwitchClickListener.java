/*
 * Sends clicks on parts of a CheckoutSwitchLayout to one of four static handlers on that layout,
 * chosen by the stored kind, along with the clicked view.
 */
package com.zalleren.android.business.checkout.layouts;

import android.view.View;

public final class CheckoutSwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutSwitchLayout layout;

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 select the question-icon, right question-icon and enable-status handlers.
        // Every other kind goes to the name-text handler.
        switch (kind) {
            case 0:
                CheckoutSwitchLayout.onQuestionIconClick(layout, view);
                break;
            case 1:
                CheckoutSwitchLayout.onRightQuestionIconClick(layout, view);
                break;
            case 2:
                CheckoutSwitchLayout.onEnableStatusClick(layout, view);
                break;
            default:
                CheckoutSwitchLayout.onNameTextClick(layout, view);
                break;
        }
    }

    public CheckoutSwitchClickListener(CheckoutSwitchLayout checkoutSwitchLayout, int i) {
        this.kind = i;
        this.layout = checkoutSwitchLayout;
    }
}
