/*
 * Forwards clicks to QuickAddCartDialogFragment's static handlers, passing the stored fragment and
 * the clicked view. Mode 0 takes the primary handler and every other value the secondary one.
 */
package com.zalleren.android.business.product.quick;

import android.view.View;

public final class QuickAddCartDialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given instance always calls the same handler.
     */
    public final int mode;
    public final QuickAddCartDialogFragment fragment;

    public QuickAddCartDialogClickListener(QuickAddCartDialogFragment quickAddCartDialogFragment, int n) {
        this.mode = n;
        this.fragment = quickAddCartDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                QuickAddCartDialogFragment.onPrimaryClick(this.fragment, view);
                return;
            }
            default: {
                QuickAddCartDialogFragment.onSecondaryClick(this.fragment, view);
                return;
            }
        }
    }
}
