package com.zalleren.android.ui.activity;

import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;
import com.zalleren.android.business.cart.CartFragmentV2;
import com.zalleren.android.business.home.HomeFragment;
import com.zalleren.android.business.home.HomeTabFragmentV2;
import com.zalleren.android.business.root.CustomTabManager;
import com.zalleren.android.model.TabItem;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

/**
 * Tab listener for RootActivity: hides the current page's fragment and shows or adds the fragment
 * of the selected tab.
 */
class RootActivity$2 implements TabLayout.OnTabSelectedListener {
    public final RootActivity activity;

    public RootActivity$2(RootActivity activity) {
        this.activity = activity;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        ViewCompat.animate(RootActivity.getTabLayout(this.activity)).translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
        FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
        // mCurrentPage must still hold the old index here; it is changed only after the old
        // fragment is hidden.
        ft.hide(((TabItem) RootActivity.getTabItems(this.activity).get(RootActivity.mCurrentPage)).getFragment());
        Fragment f = ((TabItem) RootActivity.getTabItems(this.activity).get(tab.getPosition())).getFragment();
        if (f instanceof CartFragmentV2) {
            ((CartFragmentV2) f).setOpenCartByTab(true);
        }
        // Static field, so the selected page is shared by all RootActivity instances.
        RootActivity.mCurrentPage = tab.getPosition();
        RootActivity.setTabFlag(this.activity, false);
        FileUtil.saveBoolean(AppUtil.getUniqueId(this.activity), false);
        CustomTabManager.INSTANCE.updateTabSelected(RootActivity.mCurrentPage);
        tab.getPosition();
        tab.getCustomView();
        RootActivity.getTabLayout(this.activity).getSelectedTabPosition();
        // A fragment that is already added is only shown; adding it again would fail.
        if (f.isAdded()) {
            ft.show(f).commitAllowingStateLoss();
            return;
        }
        // Tagged with its tab index as a string, e.g. "2" for the third tab.
        ft.add(R.id.activity_root_content, f, Integer.toString(tab.getPosition()));
        // Allowing state loss lets a tab switch go through even after the state has been saved.
        ft.commitAllowingStateLoss();
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView();
    }

    public void onTabReselected(TabLayout.Tab tab) {
        HomeFragment homeFragment;
        HomeTabFragmentV2 homeTabNewsFragment;
        Fragment fragment = ((TabItem) RootActivity.getTabItems(this.activity).get(tab.getPosition())).getFragment();
        fragment.onHiddenChanged(false);
        // Back-to-top runs only when tab 0 is reselected, holds a HomeFragment whose current tab
        // is HomeTabFragmentV2, and that tab reports it can go back.
        if (tab.getPosition() == 0 && (fragment instanceof HomeFragment) && ((homeFragment = (HomeFragment) fragment).getCurrentTabFragment() instanceof HomeTabFragmentV2) && (homeTabNewsFragment = (HomeTabFragmentV2) homeFragment.getCurrentTabFragment()).getCanBackToTop()) {
            homeTabNewsFragment.backToTop();
        }
    }
}
