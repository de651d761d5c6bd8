/*
 * Forwards a view click to a static handler chosen by the int code fixed at construction. Code 0
 * calls the categories title-bar handler and any other value calls the settings handler, each
 * given the stored fragment cast to that handler's class.
 */
package com.zalleren.android.ui.fragment;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FragmentClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.target = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // The code and the fragment's class must agree, or the cast throws ClassCastException when
        // the click arrives.
        switch (i) {
            case 0:
                CategoriesVerticalFragment.onTitleBarClick((CategoriesVerticalFragment) obj, view);
                return;
            default:
                SettingsFragment.onSettingsClick((SettingsFragment) obj, view);
                return;
        }
    }
}
