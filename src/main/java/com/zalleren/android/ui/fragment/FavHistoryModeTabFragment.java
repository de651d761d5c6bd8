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

    private final List mTitleList = new ArrayList();
    public int mCurrentTAG = 0;

    private final ArrayMap<Integer, BaseWaterFallFragment<ProductInfo>> mFragments = new ArrayMap();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("action.change.language", action))
                FavHistoryModeTabFragment.refreshOnLanguageChange(FavHistoryModeTabFragment.this);
        }
    };

    @Override
    public void onHiddenChanged(boolean paramBoolean) {
        super.onHiddenChanged(paramBoolean);
        if (getFragments(this).size() > 0) {
            // Assumes the keys run 0..size-1 with no gaps; if a position has not been created yet,
            // get returns null and the cast call would throw.
            for (int i = 0; i < getFragments(this).size(); i++)
                ((BaseWaterFallFragment) getFragments(this).get(Integer.valueOf(i))).onHiddenChanged(paramBoolean);
        }
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // Only the selected page may delete; the others are switched off so a delete button cannot
        // stay active on a page that is out of view.
        public void onPageSelected(int arg0) {
            for (int i = 0; i < getFragments(FavHistoryModeTabFragment.this).size(); i++) {
                if (i == arg0) {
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
    private void initPagerView(View paramView) {
        this.mViewPager = ((ViewPager) paramView.findViewById(R.id.community_viewPager));
        this.mViewPagerAdapter = new FavHistoryModeTabFragment.FavHistoryFragmentAdapter(getChildFragmentManager());
        // A limit of 2 covers both tabs, so neither page is destroyed while the user switches
        // between them.
        this.mViewPager.setOffscreenPageLimit(2);
        this.mViewPager.setAdapter(this.mViewPagerAdapter);
        this.mIndicator = ((TabPageIndicator) paramView.findViewById(R.id.deals_indicator));
        this.mIndicator.setOnPageChangeListener(this.mOnPageChangeListener);
        // mCurrentTAG picks the starting page and has to be a valid index into mTitleList (0 or
        // 1).
        this.mIndicator.setViewPager(this.mViewPager, this.mCurrentTAG);
    }

    private void onLanguageChange() {
        this.mIndicator.notifyDataSetChanged();
    }

    /**
     * Titles are filled in here, before onViewCreated builds the adapter, so getCount is already 2
     * when the pager is first attached.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mTitleList.add(Integer.valueOf(R.string.Favorite));
        this.mTitleList.add(Integer.valueOf(R.string.History));
        IntentFilter autoLoginFilter = new IntentFilter();
        autoLoginFilter.addAction("action.change.language");
        autoLoginFilter.addCategory("android.intent.category.DEFAULT");
        // The receiver is registered in onCreate and unregistered in onDestroy, so it stays active
        // while the fragment is hidden and can still refresh titles.
        BoxApplication.getLocalBroadcastManager().registerReceiver(this.mReceiver, autoLoginFilter);
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        return paramLayoutInflater.inflate(R.layout.community_tab_fragment, paramViewGroup, false);
    }

    public void onDestroy() {
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(this.mReceiver);
        // Clearing both collections makes getCount return 0 for any adapter call that arrives
        // after destroy.
        this.mFragments.clear();
        this.mTitleList.clear();
        if (this.mIndicator != null) {
            this.mIndicator.removeAllViews();
            this.mIndicator.setOnPageChangeListener(null);
        }
        super.onDestroy();
    }


    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        initPagerView(paramView);
    }


    public class FavHistoryFragmentAdapter extends FragmentPagerAdapter {
        public FavHistoryFragmentAdapter(FragmentManager paramFragmentManager) {
            super(paramFragmentManager);
            notifyDataSetChanged();
        }

        public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
            super.destroyItem(paramViewGroup, paramInt, paramObject);
        }

        public int getCount() {
            return getTitleList(FavHistoryModeTabFragment.this).size();
        }

        public BaseWaterFallFragment<ProductInfo> getFragment(int paramInt) {
            if ((paramInt >= 0) && (paramInt < getFragments(FavHistoryModeTabFragment.this).size()))
                return (BaseWaterFallFragment) getFragments(FavHistoryModeTabFragment.this).get(Integer.valueOf(paramInt));
            return null;
        }

        /**
         * Each call stores the new page in mFragments under its position, replacing any earlier
         * instance, so the map always points at the latest fragment for that tab. Positions other
         * than 0 and 1 return null.
         */
        public Fragment getItem(int paramInt) {
            BaseWaterFallFragment localBaseWaterFallFragment = null;
            switch (paramInt) {
                case 0:
                    localBaseWaterFallFragment = new MyFavoritesFragment();
                    getFragments(FavHistoryModeTabFragment.this).put(Integer.valueOf(paramInt), localBaseWaterFallFragment);
                    break;
                case 1:
                    localBaseWaterFallFragment = new BrowseHistoryFragment();
                    // History starts with delete disabled because Favorite (position 0) is the
                    // default page; onPageSelected turns it on once that page is selected.
                    localBaseWaterFallFragment.setAllowDelete(false);
                    getFragments(FavHistoryModeTabFragment.this).put(Integer.valueOf(paramInt), localBaseWaterFallFragment);
            }
            return localBaseWaterFallFragment;
        }

        public CharSequence getPageTitle(int paramInt) {
            String str = getString(((Integer) getTitleList(FavHistoryModeTabFragment.this).get(paramInt)).intValue());
            return str;
        }

        public void setPrimaryItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
            super.setPrimaryItem(paramViewGroup, paramInt, paramObject);
        }

        /**
         * Returning -2 (PagerAdapter.POSITION_NONE) marks every page as gone on each
         * notifyDataSetChanged, so the pager asks getItem again instead of reusing pages by
         * position.
         */
        public int getItemPosition(Object paramObject) {
            return -2;
        }
    }
}
