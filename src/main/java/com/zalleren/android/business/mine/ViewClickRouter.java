/*
 * Forwards a click by kind: kind 0 calls onClick on an AccountSecurityActivity target, and any
 * other kind passes a MineFavouriteAdapter target to onItemViewClick. A target that does not match
 * its kind makes the cast throw ClassCastException.
 */
package com.zalleren.android.business.mine;

import android.view.View;

public final class ViewClickRouter implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((AccountSecurityActivity) target).onClick(v);
                return;
            default:
                MineFavouriteAdapter.onItemViewClick((MineFavouriteAdapter) target, v);
                return;
        }
    }
}
