/*
 * Click listener that pairs a Kotlin Function1 callback with an EzDialog and an integer click
 * kind, so one class serves several buttons. Each click passes the callback, dialog and clicked
 * view to a static EzDialog handler.
 */
package com.telnedor.litbcore.widget.ezdialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class EzDialogClickListener implements View.OnClickListener {
    public final int clickKind;
    public final Function1 callback;
    public final EzDialog dialog;

    public EzDialogClickListener(Function1 callback, EzDialog dialog, int clickKind) {
        this.clickKind = clickKind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 have their own handlers; any other value uses the default one.
        switch (this.clickKind) {
            case 0:
                EzDialog.onFirstClick(this.callback, this.dialog, view);
                return;
            case 1:
                EzDialog.onSecondClick(this.callback, this.dialog, view);
                return;
            case 2:
                EzDialog.onThirdClick(this.callback, this.dialog, view);
                return;
            default:
                EzDialog.onDefaultClick(this.callback, this.dialog, view);
                return;
        }
    }
}
