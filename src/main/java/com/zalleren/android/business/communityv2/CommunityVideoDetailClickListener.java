/*
 * Routes a click to either the back handler or the menu handler of CommunityVideoDetailActivity,
 * chosen once by the kind passed to the constructor.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

/**
 * Forwards clicks to the activity handler selected by {@code kind}.
 */
public final class CommunityVideoDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityVideoDetailActivity activity;

    public CommunityVideoDetailClickListener(CommunityVideoDetailActivity communityVideoDetailActivity, int i) {
        this.kind = i;
        this.activity = communityVideoDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CommunityVideoDetailActivity communityVideoDetailActivity = this.activity;
        // Only kind 0 means back; every other value, including negatives, reaches the menu
        // handler.
        switch (this.kind) {
            case 0:
                CommunityVideoDetailActivity.onBackClick(communityVideoDetailActivity, view);
                return;
            default:
                CommunityVideoDetailActivity.onMenuClick(communityVideoDetailActivity, view);
                return;
        }
    }
}
