/*
 * Shows a two-tab pager of Favorite and History product lists with a tab indicator above it.
 * onCreate fills mTitleList with string resource ids and registers a local language-change
 * receiver. onViewCreated builds the pager, and its adapter creates each tab's
 * BaseWaterFallFragment on demand and records it in mFragments under its position. Selecting a
 * page turns on deletion for that page only, and hiding or showing this fragment is passed on to
 * each stored child. A language broadcast makes the indicator redraw its titles, and onDestroy
 * unregisters the receiver and empties both collections.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.adapter.FragmentPagerAdapter;
import com.zalleren.android.ui.widget.pagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FavHistoryModeTabFragment extends HomeBaseFragment {

    /**
     * These static accessors are what the adapter, the page listener and the receiver call to
     * reach this fragment's private members and its language handler.
     */
    public static void refreshOnLanguageChange(FavHistoryModeTabFragment fragment) {
        fragment.onLanguageChange();
    }

    public static ArrayMap getFragments(FavHistoryModeTabFragment fragment) {
        return fragment.mFragments;
    }

    public static List getTitleList(FavHistoryModeTabFragment fragment) {
        return fragment.mTitleList;
    }

    private ViewPager mViewPager;

    private TabPageIndicator mIndicator;

    private FavHistoryModeTabFragment.FavHistoryFragmentAdapter mViewPagerAdapter;

    /**
     * Holds string resource ids rather than text, one per tab in page order; its size is the
     * adapter's page count, so 2 after onCreate.
     */
    private final List mTitleList = new ArrayList();
    /**
     * Index of the tab that is selected when the pager is first bound; 0 opens Favorite.
     */
    public int mCurrentTAG = 0;

    /**
     * Tab fragments keyed by page position, filled by the adapter's getItem as the pager creates
     * each page; the map stays empty until then.
     */
    private final ArrayMap<Integer, BaseWaterFallFragment<ProductInfo>> mFragments = new ArrayMap();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            // The indicator is refreshed only for the language action, which is checked again here
            // even though the filter admits only that action.
            if (TextUtils.equals("action.change.language", action))
                FavHistoryModeTabFragment.refreshOnLanguageChange(FavHistoryModeTabFragment.this);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the hidden state to each stored child tab, looking each one up by position from
        // 0 up to the map size.
        if (getFragments(this).size() > 0) {
            for (int i = 0; i < getFragments(this).size(); i++)
                ((BaseWaterFallFragment) getFragments(this).get(Integer.valueOf(i))).onHiddenChanged(hidden);
        }
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Among the stored tabs, only the tab at the selected position may delete and has its
        // delete button reset; every other tab has deletion turned off. For example, choosing
        // position 1 enables History and disables Favorite.
        public void onPageSelected(int position) {
            for (int i = 0; i < getFragments(FavHistoryModeTabFragment.this).size(); i++) {
                if (i == position) {
                    ((BaseWaterFallFragment) getFragments(FavHistoryModeTabFragment.this).get(i)).setAllowDelete(true);
                    ((BaseWaterFallFragment) getFragments(FavHistoryModeTabFragment.this).get(i)).resetDeleteBtn();
                } else {
                    ((BaseWaterFallFragment) getFragments(FavHistoryModeTabFragment.this).get(i)).setAllowDelete(false);
                }
            }
            return;
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initPagerView(View view) {
        this.mViewPager = ((ViewPager) view.findViewById(R.id.community_viewPager));
        this.mViewPagerAdapter = new FavHistoryModeTabFragment.FavHistoryFragmentAdapter(getChildFragmentManager());
        // With only two pages, a limit of 2 keeps both tab fragments alive while the user swipes,
        // so the entries in mFragments stay attached.
        this.mViewPager.setOffscreenPageLimit(2);
        this.mViewPager.setAdapter(this.mViewPagerAdapter);
        this.mIndicator = ((TabPageIndicator) view.findViewById(R.id.deals_indicator));
        // The page listener is given to the indicator, which is bound to the pager, rather than to
        // the pager directly.
        this.mIndicator.setOnPageChangeListener(this.mOnPageChangeListener);
        this.mIndicator.setViewPager(this.mViewPager, this.mCurrentTAG);
    }

    private void onLanguageChange() {
        // The indicator rebuilds its tabs, and getPageTitle resolves the stored ids through
        // getString, so the labels come from the current resources.
        this.mIndicator.notifyDataSetChanged();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mTitleList.add(Integer.valueOf(R.string.Favorite));
        this.mTitleList.add(Integer.valueOf(R.string.History));
        IntentFilter autoLoginFilter = new IntentFilter();
        autoLoginFilter.addAction("action.change.language");
        autoLoginFilter.addCategory("android.intent.category.DEFAULT");
        BoxApplication.getLocalBroadcastManager().registerReceiver(this.mReceiver, autoLoginFilter);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.community_tab_fragment, container, false);
    }

    public void onDestroy() {
        // This pairs with the registration in onCreate, so no language broadcast reaches the
        // fragment after it is destroyed.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(this.mReceiver);
        this.mFragments.clear();
        this.mTitleList.clear();
        if (this.mIndicator != null) {
            this.mIndicator.removeAllViews();
            // Removing the listener stops page events from calling into a fragment whose tab map
            // has just been cleared.
            this.mIndicator.setOnPageChangeListener(null);
        }
        super.onDestroy();
    }


    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPagerView(view);
    }


    public class FavHistoryFragmentAdapter extends FragmentPagerAdapter {
        public FavHistoryFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            notifyDataSetChanged();
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        public int getCount() {
            return getTitleList(FavHistoryModeTabFragment.this).size();
        }

        /**
         * Returns the stored tab for a position from 0 up to the map size, and null for any other
         * position.
         */
        public BaseWaterFallFragment<ProductInfo> getFragment(int position) {
            if ((position >= 0) && (position < getFragments(FavHistoryModeTabFragment.this).size()))
                return (BaseWaterFallFragment) getFragments(FavHistoryModeTabFragment.this).get(Integer.valueOf(position));
            return null;
        }

        /**
         * Position 0 yields a new Favorite list and position 1 a new History list, each recorded
         * in mFragments; any other position returns null, and the two-entry title list keeps the
         * pager from asking for one. History starts with deletion off, and onPageSelected turns it
         * on when that page is chosen.
         */
        public Fragment getItem(int position) {
            BaseWaterFallFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MyFavoritesFragment();
                    getFragments(FavHistoryModeTabFragment.this).put(Integer.valueOf(position), fragment);
                    break;
                case 1:
                    fragment = new BrowseHistoryFragment();
                    fragment.setAllowDelete(false);
                    getFragments(FavHistoryModeTabFragment.this).put(Integer.valueOf(position), fragment);
            }
            return fragment;
        }

        public CharSequence getPageTitle(int position) {
            // Looks up the resource id stored for the position and returns its text from the
            // current resources.
            return getString(((Integer) getTitleList(FavHistoryModeTabFragment.this).get(position)).intValue());
        }

        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Returning POSITION_NONE marks every page as gone on each
         * notifyDataSetChanged, so the pager asks getItem again instead of reusing pages by
         * position.
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
