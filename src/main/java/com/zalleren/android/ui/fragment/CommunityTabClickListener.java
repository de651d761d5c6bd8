/*
 * Routes a view click to one of two static handlers on CommunityTabFragmentV2, chosen by the int
 * code fixed at construction. Code 0 goes to the right-button handler, and every other value goes
 * to the filter handler.
 */
package com.zalleren.android.ui.fragment;

import android.view.View;

public final class CommunityTabClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityTabFragmentV2 fragment;

    public CommunityTabClickListener(CommunityTabFragmentV2 communityTabFragmentV2, int i) {
        this.type = i;
        this.fragment = communityTabFragmentV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CommunityTabFragmentV2 communityTabFragmentV2 = this.fragment;
        // Any type other than 0, negative values included, falls through to the filter handler.
        switch (i) {
            case 0:
                CommunityTabFragmentV2.dispatchRightButtonClick(communityTabFragmentV2, view);
                return;
            default:
                CommunityTabFragmentV2.dispatchFilterClick(communityTabFragmentV2, view);
                return;
        }
    }
}
