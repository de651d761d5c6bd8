package com.zalleren.android.ui.fragment;

/**
 * The older search page that SearchActivity held before SearchFragmentV3; SearchActivity still
 * forwards a new search intent to it when its fragment is not a SearchFragmentV3.
 */
public class SearchFragment extends HomeBaseFragment {

    public void newIntent() {
    }
}
