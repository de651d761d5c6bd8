package com.telnedor.litbcore.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener for the CommonBottomSheetLayout close icon or submit button, selected by mode.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 action;

    /**
     * Argument order is (action, mode). Mode 0 is the close icon and any other value the submit
     * button; as in CommonBottomSheetLayout.setData, both only call action.
     */
    public DismissClickListener(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
