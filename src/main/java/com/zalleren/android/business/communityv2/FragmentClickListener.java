/*
 * Passes clicks on to the explore fragment's, recommend fragment's or community tab fragment's
 * static handler depending on kind, casting the stored fragment to the matching type.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.zalleren.android.base.VisibilityFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CommunityExploreFragment.handleViewClick((CommunityExploreFragment) fragment, view);
                break;
            case 1:
                CommunityRecommendFragment.handleViewClick((CommunityRecommendFragment) fragment, view);
                break;
            default:
                CommunityTabFragment.onQuestionClick((CommunityTabFragment) fragment, view);
                break;
        }
    }

    /**
     * Accepts any VisibilityFragment, but the kind must match its concrete class; kind 2 and above
     * expect a CommunityTabFragment.
     */
    public FragmentClickListener(VisibilityFragment visibilityFragment, int i) {
        this.kind = i;
        this.fragment = visibilityFragment;
    }
}
