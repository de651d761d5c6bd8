/*
 * Relays a dialog item selection and its clicked index to one of two static host-selection
 * handlers on UatTestActivity. It also passes the item array, the raw List of values and the
 * activity captured when the listener was built. The mode field is set once and picks the handler.
 */
package com.zalleren.android.uat;

import android.content.DialogInterface;

import java.util.List;

public final class UatDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String[] items;
    public final List values;
    public final UatTestActivity activity;

    public UatDialogClickListener(String[] items, List values, UatTestActivity activity, int mode) {
        this.mode = mode;
        this.items = items;
        this.values = values;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // mode selects which host dialog handler receives the selection
        switch (this.mode) {
            case 0:
                UatTestActivity.onJupiterHostSelected(this.items, this.values, this.activity, dialogInterface, i);
                return;
            // Mode 0 reaches the Jupiter handler, and every other value comes here.
            default:
                UatTestActivity.onZeusHostSelected(this.items, this.values, this.activity, dialogInterface, i);
                return;
        }
    }
}
