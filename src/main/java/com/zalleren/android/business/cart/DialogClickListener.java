/*
 * Forwards a dialog button click, together with the CommonDialog it was built with, to a static
 * handler on CartFragmentV2.
 */
package com.zalleren.android.business.cart;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which dialog button handler is called.
    public final int kind;
    public final CommonDialog dialog;

    public DialogClickListener(CommonDialog commonDialog, int kind) {
        this.kind = kind;
        this.dialog = commonDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each of the three branches, for kind 0, kind 1 and any other value, passes the same
        // dialog and view to onDialogDismiss.
        if (this.kind == 0) {
            CartFragmentV2.onDialogDismiss(this.dialog, view);
        } else if (this.kind != 1) {
            CartFragmentV2.onDialogDismiss(this.dialog, view);
        } else {
            CartFragmentV2.onDialogDismiss(this.dialog, view);
        }
    }
}
