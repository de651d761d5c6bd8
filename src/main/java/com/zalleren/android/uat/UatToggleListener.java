/*
 * Sends a compound button's checked-state change to one of two static global-toggle handlers on
 * UatTestActivity; it holds no activity, only the mode that picks the handler.
 */
package com.zalleren.android.uat;

import android.widget.CompoundButton;

public final class UatToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared ready-made instances for modes 0 and 1, which work because the listener keeps no
     * per-activity state.
     */
    public static final UatToggleListener FIRST_TOGGLE = new UatToggleListener(0);
    public static final UatToggleListener SECOND_TOGGLE = new UatToggleListener(1);
    public final int mode;

    public UatToggleListener(int mode) {
        this.mode = mode;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // mode selects which toggle handler receives the change
        switch (this.mode) {
            case 0:
                UatTestActivity.onFirstGlobalToggleChanged(compoundButton, isChecked);
                return;
            default:
                UatTestActivity.onSecondGlobalToggleChanged(compoundButton, isChecked);
                return;
        }
    }
}
