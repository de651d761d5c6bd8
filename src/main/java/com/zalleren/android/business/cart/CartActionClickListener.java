/*
 * Routes a view click to one of three cart handlers, chosen by the kind fixed at construction, and
 * casts the two untyped arguments to what that handler takes. Kind 0 calls
 * CartFragmentV2.onRemindCheckout, kind 1 calls CartAdapterV2.Companion.onNoticeClick, and any
 * other value calls onLoginClick on the adapter.
 */
package com.zalleren.android.business.cart;

import android.view.View;
import android.widget.LinearLayout;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.google.android.material.button.MaterialButton;
import com.zalleren.android.business.cart.vm.CartNoticeModel;

import kotlin.jvm.functions.Function0;

public final class CartActionClickListener implements View.OnClickListener {
    // Selects which click handler is called; the meaning of the arguments depends on it.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments are cast only at click time, so a type that does not fit the kind surfaces as
     * a ClassCastException on the first click, not here.
     */
    public CartActionClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            CartFragmentV2.onRemindCheckout((CommonDialog) this.first, (Function0) this.second, view);
        } else if (i != 1) {
            ((CartAdapterV2) this.second).onLoginClick((MaterialButton) this.first);
        } else {
            CartAdapterV2.Companion.onNoticeClick((CartNoticeModel) this.first, (LinearLayout) this.second, view);
        }
    }
}
