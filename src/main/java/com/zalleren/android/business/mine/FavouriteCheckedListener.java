/*
 * Passes a CompoundButton checked-state change to one of two static FavouriteBActivity handlers,
 * picked by the id fixed at construction. The captured activity, the button and the new state go
 * through unchanged.
 */
package com.zalleren.android.business.mine;

import android.widget.CompoundButton;

public final class FavouriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FavouriteBActivity f$0;

    public /* synthetic */ FavouriteCheckedListener(FavouriteBActivity favouriteBActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = favouriteBActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Id 0 goes to onSelectAllToggled, and every other id falls to the default branch.
        switch (this.$r8$classId) {
            case 0:
                FavouriteBActivity.onSelectAllToggled(this.f$0, compoundButton, z);
                return;
            default:
                FavouriteBActivity.onSelectAllCheckChanged(this.f$0, compoundButton, z);
                return;
        }
    }
}
