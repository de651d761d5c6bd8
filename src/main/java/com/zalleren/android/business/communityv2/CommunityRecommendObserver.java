/*
 * Routes each value emitted to one observer class to one of four static handlers on
 * CommunityRecommendFragment, so the same type can be registered on several streams just by
 * passing a different kind. Both the kind and the fragment are final, so a given instance always
 * reaches the same handler.
 */
package com.zalleren.android.business.communityv2;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;
import com.zalleren.android.business.communityv2.common.beans.CommunityFloorBean;

/**
 * Forwards observed values to the fragment handler selected by {@code kind}.
 */
public final class CommunityRecommendObserver implements Observer {
    public final int kind;
    public final CommunityRecommendFragment fragment;

    public CommunityRecommendObserver(CommunityRecommendFragment communityRecommendFragment, int i) {
        this.kind = i;
        this.fragment = communityRecommendFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        CommunityRecommendFragment communityRecommendFragment = this.fragment;
        // Kinds 0, 1 and 2 cast the value to Resource. Any other kind, not only 3, falls to the
        // floor handler and casts the value to CommunityFloorBean, so kind and stream type must
        // agree or the cast throws ClassCastException.
        switch (i) {
            case 0:
                CommunityRecommendFragment.onFeedResourceChanged(communityRecommendFragment, (Resource) obj);
                return;
            case 1:
                CommunityRecommendFragment.onMoreResourceChanged(communityRecommendFragment, (Resource) obj);
                return;
            case 2:
                CommunityRecommendFragment.onRefreshResourceChanged(communityRecommendFragment, (Resource) obj);
                return;
            default:
                CommunityRecommendFragment.onFloorChanged(communityRecommendFragment, (CommunityFloorBean) obj);
                return;
        }
    }
}
