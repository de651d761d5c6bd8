/*
 * Pages through a fixed list of fragments, keeping them in the FragmentManager and switching their
 * visibility instead of removing them. destroyItem hides the fragment at that position, and
 * instantiateItem shows the fragment the superclass returns.
 */
package com.zalleren.android.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class LitbReUIWaterFallFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragmentList;
    public FragmentManager fm;

    public LitbReUIWaterFallFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int index) {
        return fragmentList.get(index);
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragmentList.get(position);
        // Hiding keeps the fragment and its state in the manager, so returning to the page only
        // needs the show in instantiateItem.
        fm.beginTransaction().hide(fragment).commit();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
