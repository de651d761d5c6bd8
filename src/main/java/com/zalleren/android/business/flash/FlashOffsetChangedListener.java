/*
 * Forwards app bar scroll offsets to the static offset handler of one of two activities, chosen by
 * the kind fixed at construction: kind 0 goes to the flash deal screen, and any other value goes
 * to the flash sale screen.
 */
package com.zalleren.android.business.flash;

import com.google.android.material.appbar.AppBarLayout;
import com.zalleren.android.base.BaseActivityV2;
import com.zalleren.android.business.flash.alias.FlashSaleActivity;

/**
 * @file FlashOffsetChangedListener
 * @brief the offset changed listener
 */
public final class FlashOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public final int kind;
    public final Object activity;

    /**
     * The activity is stored as a plain Object, so passing the wrong activity class for the kind
     * throws ClassCastException only when an offset change arrives.
     */
    public FlashOffsetChangedListener(BaseActivityV2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        switch (kind) {
            case 0:
                FlashDealActivity.onAppBarOffsetChanged((FlashDealActivity) activity, appBarLayout, verticalOffset);
                return;
            default:
                FlashSaleActivity.onAppBarOffsetChanged((FlashSaleActivity) activity, appBarLayout, verticalOffset);
                return;
        }
    }
}
