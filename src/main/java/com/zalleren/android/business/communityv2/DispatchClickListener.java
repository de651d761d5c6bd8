/*
 * One click listener type serves two screens. Kind 0 switches the tab of a CommunityTabFragment,
 * and any other kind forwards the click to a FeatureABChooseActivity adapter. The target is cast
 * to the matching type only when the click happens.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.zalleren.android.business.communityv2.common.ECommunityTab;
import com.zalleren.android.featureAB.FeatureABChooseActivity;

/**
 * Forwards clicks to the handler selected by {@code kind}.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this is an index into the community tab collection; for any other kind it is the
     * adapter item position.
     */
    public final int position;

    public DispatchClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The tab switched to is the element of getCommunityTabs() at position, so position
            // must be an index that collection holds.
            case 0:
                ((CommunityTabFragment) this.target).switchCurrentItem(ECommunityTab.Companion.getCommunityTabs().get(this.position));
                return;
            default:
                FeatureABChooseActivity.FeatureAdapter.dispatchItemClick((FeatureABChooseActivity.FeatureAdapter) this.target, this.position, view);
                return;
        }
    }
}
