/*
 * Forwards a button click to one of two static choice handlers on UatTestActivity. It hands them
 * the labels and values arrays and the activity, all held since construction. The mode value fixed
 * in the constructor decides which handler runs.
 */
package com.zalleren.android.uat;

import android.view.View;

public final class UatArrayClickListener implements View.OnClickListener {
    public final int mode;
    public final String[] labels;
    public final UatTestActivity activity;
    public final String[] values;

    public UatArrayClickListener(String[] labels, UatTestActivity activity, String[] values, int mode) {
        this.mode = mode;
        this.labels = labels;
        this.activity = activity;
        this.values = values;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode selects which choice handler receives the click
        switch (this.mode) {
            case 0:
                UatTestActivity.onFirstChoiceButtonClick(this.labels, this.activity, this.values, view);
                return;
            // Any mode other than 0 goes to the second handler.
            default:
                UatTestActivity.onSecondChoiceButtonClick(this.labels, this.activity, this.values, view);
                return;
        }
    }
}
