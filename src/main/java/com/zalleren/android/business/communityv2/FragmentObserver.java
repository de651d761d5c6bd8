/*
 * Observes LiveData of Resource values for community fragments. Kinds 0 and 1 feed the explore
 * fragment's primary and secondary callbacks, and all other kinds feed ViewAllProductsFragment's
 * favorite callback.
 */
package com.zalleren.android.business.communityv2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                CommunityExploreFragment.onPrimaryResourceChanged((CommunityExploreFragment) fragment, (Resource) t);
                break;
            case 1:
                CommunityExploreFragment.onSecondaryResourceChanged((CommunityExploreFragment) fragment, (Resource) t);
                break;
            default:
                ViewAllProductsFragment.onFavoriteResourceChanged((ViewAllProductsFragment) fragment, (Resource) t);
                break;
        }
    }

    /**
     * The fragment is stored as an Object and cast on every update. If the kind does not agree
     * with the fragment's class, the first update throws ClassCastException.
     */
    public FragmentObserver(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
