package com.zalleren.android.ui.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The app's base of fragment pagers: each page's fragment is created once by getItem and kept
 * (detached, not destroyed) while its page is off screen.
 */
public abstract class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
