/*
 * Puts five button roles on one click listener class: each instance keeps a UatTestActivity and a
 * mode, and onClick forwards the view to the static handler that the mode selects.
 */
package com.zalleren.android.uat;

import android.view.View;

public final class UatTestClickListener implements View.OnClickListener {
    public final int mode;
    public final UatTestActivity activity;

    public UatTestClickListener(UatTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode selects which button handler receives the click
        switch (this.mode) {
            case 0:
                UatTestActivity.onFirstButtonClick(this.activity, view);
                return;
            case 1:
                UatTestActivity.onSecondButtonClick(this.activity, view);
                return;
            case 2:
                UatTestActivity.onThirdButtonClick(this.activity, view);
                return;
            case 3:
                UatTestActivity.onFourthButtonClick(this.activity, view);
                return;
            // Modes 0 to 3 each have their own case, so 4 and any other value, including
            // negatives, reach the fifth handler.
            default:
                UatTestActivity.onFifthButtonClick(this.activity, view);
                return;
        }
    }
}
