/*
 * A click listener that captures a LinearLayout, an AppCompatImageView and a View. On each click
 * it passes all three, plus the clicked view, to one of two static GridProductViewHolder methods
 * chosen by the construction-time id.
 */
package com.zalleren.android.business.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class GridToggleClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ LinearLayout f$0;
    public final /* synthetic */ AppCompatImageView f$1;
    public final /* synthetic */ View f$2;

    public /* synthetic */ GridToggleClickListener(LinearLayout linearLayout, AppCompatImageView appCompatImageView, View view, int classId) {
        this.$r8$classId = classId;
        this.f$0 = linearLayout;
        this.f$1 = appCompatImageView;
        this.f$2 = view;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 reaches hideCountdownAndTipViews; any other id, including negative ones, runs
        // hideTipViews.
        switch (this.$r8$classId) {
            case 0:
                GridProductViewHolder.hideCountdownAndTipViews(this.f$0, this.f$1, this.f$2, view);
                return;
            default:
                GridProductViewHolder.hideTipViews(this.f$0, this.f$1, this.f$2, view);
                return;
        }
    }
}
