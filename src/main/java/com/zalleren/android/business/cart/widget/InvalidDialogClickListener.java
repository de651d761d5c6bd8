/*
 * Sends a click on an InvalidDialogFragment control, with the fragment given at construction, to
 * one of its static handlers. Kind 0 calls InvalidDialogFragment.b, and any other value calls
 * InvalidDialogFragment.c.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

public final class InvalidDialogClickListener implements View.OnClickListener {
    // Selects which click handler of the dialog is called.
    public final int kind;
    public final InvalidDialogFragment fragment;

    public InvalidDialogClickListener(InvalidDialogFragment invalidDialogFragment, int i) {
        this.kind = i;
        this.fragment = invalidDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            InvalidDialogFragment.c(this.fragment, view);
        } else {
            InvalidDialogFragment.b(this.fragment, view);
        }
    }
}
