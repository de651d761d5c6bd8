/*
 * Forwards a click on a BillAddressLayout view to one of three static layout handlers, the one
 * fixed by classId at construction.
 */
package com.zalleren.android.business.pay.widget;

import android.view.View;

// Click listener for BillAddressLayout; classId selects the handler.
public final class BillAddressClickListener implements View.OnClickListener {
    public final int classId;
    public final BillAddressLayout layout;

    public BillAddressClickListener(BillAddressLayout layout, int classId) {
        this.classId = classId;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 map to specific handlers; any other value, including negatives, goes to the
        // general layout click.
        switch (this.classId) {
            case 0:
                BillAddressLayout.onIngenicoEditClick(this.layout, view);
                return;
            case 1:
                BillAddressLayout.onEnableAddressClick(this.layout, view);
                return;
            default:
                BillAddressLayout.onLayoutClick(this.layout, view);
                return;
        }
    }
}
