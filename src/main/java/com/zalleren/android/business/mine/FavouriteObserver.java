/*
 * An Observer whose construction-time id decides how each emitted value is cast and which static
 * handler receives it, together with the owner captured in f$0.
 */
package com.zalleren.android.business.mine;

import androidx.lifecycle.Observer;

import com.zalleren.android.base.impl.FavActionEvent;

public final class FavouriteObserver implements Observer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ FavouriteObserver(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 expects f$0 to be a FavouriteBActivity and the emitted value to be a
                // String, and a mismatched type throws ClassCastException here.
                FavouriteBActivity.loadCoverImage((FavouriteBActivity) this.f$0, (String) obj);
                return;
            default:
                MyFavouriteFragment.onFavActionChanged((MyFavouriteFragment) this.f$0, (FavActionEvent) obj);
                return;
        }
    }
}
