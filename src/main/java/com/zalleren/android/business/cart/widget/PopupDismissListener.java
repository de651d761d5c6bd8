/*
 * Reacts to a PopupWindow being dismissed by calling a static handler chosen by kind, using one
 * untyped target. Kind 0 casts the target to a no-argument Function0 and hands it to
 * QtyChoicePopupWindow.b. Any other kind casts it to an AlbumsSpinner for AlbumsSpinner.c.
 */
package com.zalleren.android.business.cart.widget;

import android.widget.PopupWindow;

import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner;

import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    // Selects which dismiss handler is called.
    public final int kind;
    public final Object target;

    public PopupDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        if (this.kind != 0) {
            AlbumsSpinner.c((AlbumsSpinner) this.target);
        } else {
            QtyChoicePopupWindow.b((Function0) this.target);
        }
    }
}
