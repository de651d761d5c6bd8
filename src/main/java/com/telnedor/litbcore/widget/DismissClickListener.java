package com.telnedor.litbcore.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that forwards to one of the CommonBottomSheetLayout handlers, selected by mode.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 action;

    /**
     * Argument order is (action, mode). Mode 0 routes to onCloseClicked; any other value routes to
     * onSubmitClicked.
     */
    public DismissClickListener(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CommonBottomSheetLayout.onCloseClicked(this.action, view);
                return;
            default:
                CommonBottomSheetLayout.onSubmitClicked(this.action, view);
                return;
        }
    }
}
