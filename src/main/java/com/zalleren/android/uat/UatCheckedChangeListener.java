/*
 * Passes a compound button's checked-state change, with its new state, to one of two static switch
 * handlers on UatTestActivity, together with the activity stored at construction. The mode field
 * chooses the handler.
 */
package com.zalleren.android.uat;

import android.widget.CompoundButton;

public final class UatCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final UatTestActivity activity;

    public UatCheckedChangeListener(UatTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // mode selects which switch handler receives the change
        switch (this.mode) {
            case 0:
                UatTestActivity.onFirstSwitchChanged(this.activity, compoundButton, isChecked);
                return;
            // Every mode except 0 lands here.
            default:
                UatTestActivity.onSecondSwitchChanged(this.activity, compoundButton, isChecked);
                return;
        }
    }
}
