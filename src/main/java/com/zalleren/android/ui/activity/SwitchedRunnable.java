/*
 * Packs two objects and a kind code into a Runnable that passes both to one of two handlers when
 * run, so each caller needs no class of its own.
 */
package com.zalleren.android.ui.activity;

import androidx.fragment.app.Fragment;

import com.zalleren.android.business.cart.vm.CartDataSource;
import com.zalleren.android.business.communityv2.CommunityExploreData;

public final class SwitchedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public SwitchedRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 0 expects a NotificationActivity$4 and a CartDataSource; any other kind expects a
        // Fragment and an OrderProductDto, and wrong types throw ClassCastException.
        switch (this.kind) {
            case 0:
                NotificationActivity$4.handleCartData(((NotificationActivity$4) this.first), (CartDataSource) this.second);
                return;
            default:
                RootActivity.handleOrderProduct(((Fragment) this.first), (CommunityExploreData.OrderProductDto) this.second);
                return;
        }
    }
}
