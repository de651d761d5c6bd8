/*
 * Routes list item clicks to ReturnOrExchangeApplyActivity. Each call passes the adapter captured
 * at construction, the activity and the dialog. It also passes the adapter, view and position that
 * the click reports.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class ApplyItemClickListener implements OnItemClickListener {
    // Selects which handler onItemClick calls.
    public final int type;
    /**
     * Held as Object and cast in onItemClick: to ReturnSubReasonAdapter for type 0, or to
     * ProductStatusAdapter for any other type. The adapter passed in must match the type, or the
     * cast throws ClassCastException.
     */
    public final Object sourceAdapter;
    public final ReturnOrExchangeApplyActivity activity;
    public final CommonDialog dialog;

    public ApplyItemClickListener(BaseQuickAdapter sourceAdapter, ReturnOrExchangeApplyActivity activity, CommonDialog dialog, int type) {
        this.type = type;
        this.sourceAdapter = sourceAdapter;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.type) {
            case 0:
                // The position is forwarded untouched, so the handler gets the index the clicked
                // adapter reported.
                ReturnOrExchangeApplyActivity.onSubReasonItemClick((ReturnSubReasonAdapter) this.sourceAdapter, this.activity, this.dialog, baseQuickAdapter, view, position);
                return;
            default:
                ReturnOrExchangeApplyActivity.onProductStatusItemClick((ProductStatusAdapter) this.sourceAdapter, this.activity, this.dialog, baseQuickAdapter, view, position);
                return;
        }
    }
}
