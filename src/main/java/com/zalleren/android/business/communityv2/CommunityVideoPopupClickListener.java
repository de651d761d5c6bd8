/*
 * Maps a click to one of four static handlers on CommunityVideoDetailPopupWindow (home, search,
 * favorites, cart), so one listener class can serve several buttons of the same popup. The window
 * and the kind are captured at construction.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

/**
 * Forwards clicks to the popup window handler selected by {@code kind}.
 */
public final class CommunityVideoPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityVideoDetailPopupWindow window;

    public CommunityVideoPopupClickListener(CommunityVideoDetailPopupWindow communityVideoDetailPopupWindow, int i) {
        this.kind = i;
        this.window = communityVideoDetailPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CommunityVideoDetailPopupWindow communityVideoDetailPopupWindow = this.window;
        // Kinds 0, 1 and 2 pick home, search and favorites. Any other kind, for example 3 or 7,
        // reaches the cart handler.
        switch (i) {
            case 0:
                CommunityVideoDetailPopupWindow.onHomeClick(communityVideoDetailPopupWindow, view);
                return;
            case 1:
                CommunityVideoDetailPopupWindow.onSearchClick(communityVideoDetailPopupWindow, view);
                return;
            case 2:
                CommunityVideoDetailPopupWindow.onFavoritesClick(communityVideoDetailPopupWindow, view);
                return;
            default:
                CommunityVideoDetailPopupWindow.onCartClick(communityVideoDetailPopupWindow, view);
                return;
        }
    }
}
