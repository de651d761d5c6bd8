/*
 * Hosts a two-page pager, coupons first and rewards second, each a CouponsWebFragment loading a
 * page on the site host in the saved language. Titles are added in onCreate and the pager is built
 * in onViewCreated; its page count is the title list size, so onCreate must run before the adapter
 * is attached. An optional rewards tip banner, passed in through getInstance, appears only while
 * the rewards page is selected, set by a delayed first check and then by the page-change listener.
 * An intent extra can open the rewards page first.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalleren.android.R;
import com.zalleren.android.business.wallet.EWalletTab;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.ui.InviteFriendsActivity;
import com.zalleren.android.ui.adapter.FragmentPagerAdapter;
import com.zalleren.android.ui.widget.pagerindicator.TabPageIndicator;
import com.zalleren.android.util.FileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：Wallet页
 */
public class WalletTabFragment extends HomeBaseFragment {
    private ViewPager mViewPager;
    private TabPageIndicator mIndicator;
    /**
     * Holds string resource ids for the tab titles; the list size is the page count.
     */
    private final List mTitleList = new ArrayList<>();//标题
    /**
     * Page index handed to the indicator when it is attached to the pager.
     */
    public int mCurrentTAG = 0;//记录当前页面
    private RewardsCouponsFragmentAdapter mViewPagerAdapter;
    /**
     * Page fragments keyed by position, filled as the adapter creates them.
     */
    private final ArrayMap<Integer, BaseFragment> mFragments = new ArrayMap<Integer, BaseFragment>();//fragment集合
    private String rewardsTips;
    private TextView tvRewardsTips;

    public WalletTabFragment() {
    }

    /**
     * The tip text travels in the arguments, which onViewCreated reads back.
     */
    public static WalletTabFragment getInstance(String rewardsTips) {
        WalletTabFragment walletTabFragment = new WalletTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rewardsTip", rewardsTips);
        walletTabFragment.setArguments(bundle);
        return walletTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceStare) {
        super.onCreate(savedInstanceStare);
        mTitleList.add(R.string.Coupon);
        mTitleList.add(R.string.Reward);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.community_tab_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects arguments set by getInstance; getArguments() returns null for a fragment created
        // without them.
        rewardsTips = getArguments().getString("rewardsTip");
        initPagerView(view);
    }

    private void initPagerView(View view) {
        mViewPager = view.findViewById(R.id.community_viewPager);
        initRewardsTips(view);
        mViewPagerAdapter = new RewardsCouponsFragmentAdapter(getChildFragmentManager());
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mViewPagerAdapter);

        mIndicator = view.findViewById(R.id.deals_indicator);
        mIndicator.setOnPageChangeListener(mOnPageChangeListener);
        mIndicator.setViewPager(mViewPager, mCurrentTAG);

        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Only an EWalletTab.REWARDS extra changes the start page; anything else leaves
                // the coupons page first.
                Serializable serializable = intent.getSerializableExtra("tab");
                if (serializable instanceof EWalletTab) {
                    EWalletTab eProductTab = (EWalletTab) serializable;
                    if (eProductTab == EWalletTab.REWARDS) {
                        mViewPager.setCurrentItem(1);
                    }
                }
            }
        }
    }

    private void initRewardsTips(View v) {
        // With no tip text the banner is left as the layout defines it and no click listener is
        // set.
        if (rewardsTips == null || rewardsTips.length() == 0) {
            return;
        }

        tvRewardsTips = v.findViewById(R.id.tv_rewards_tips);
        // Kept invisible, still taking its space, until the delayed sizing below runs.
        tvRewardsTips.setVisibility(View.INVISIBLE);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = tvRewardsTips.getLayoutParams();
                // After 500 ms the height is set to width / 5.8, e.g. a 580 px wide banner becomes
                // 100 px tall, and visibility then follows the current page.
                layoutParams.height = (int) (tvRewardsTips.getWidth() / 5.8);
                tvRewardsTips.setLayoutParams(layoutParams);
                // The banner is shown only while the Rewards tab is selected.
                tvRewardsTips.setVisibility(mViewPager.getCurrentItem() == 1 ? View.VISIBLE : View.GONE);
            }
        }, 500);
        tvRewardsTips.setText(getResources().getString(R.string.invite) + ", " + rewardsTips);
        tvRewardsTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteFriendsActivity.start(getActivity());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Once the titles are cleared, getCount returns 0.
        mFragments.clear();
        mTitleList.clear();
        if (mIndicator != null) {
            mIndicator.removeAllViews();
            mIndicator.setOnPageChangeListener(null);
        }
        super.onDestroy();
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Ignored when there is no tip banner; page 0 hides it and page 1 shows it.
            if (rewardsTips != null && rewardsTips.length() != 0 && tvRewardsTips != null) {
                if (position == 0) {
                    tvRewardsTips.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvRewardsTips.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public class RewardsCouponsFragmentAdapter extends FragmentPagerAdapter {
        public RewardsCouponsFragmentAdapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment and replaces the entry in mFragments; positions
            // other than 0 and 1 return null.
            Fragment fragment = null;
            Bundle args;
            String url;
            String language;
            switch (position) {
                case 0: // coupon tab fragment
                    fragment = new CouponsWebFragment();
                    args = new Bundle();
                    language = FileUtil.loadString("pref_language");
                    url = new StringBuilder("https://")
                            .append(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                            .append("/")
                            .append(language)
                            .append("/coupons/" + "1").toString();
                    args.putString("url", url);
                    // true for the coupons page; the rewards page passes false.
                    args.putBoolean("coupon_from_key", true);
                    fragment.setArguments(args);
                    mFragments.put(position, (BaseFragment) fragment);
                    break;

                case 1: // rewards tab fragment
                    fragment = new CouponsWebFragment();
                    args = new Bundle();
                    language = FileUtil.loadString("pref_language");
                    url = new StringBuilder("https://")
                            .append(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                            .append("/")
                            .append(language)
                            .append("/rewards?prm=1-2.39.151.0").toString();
                    args.putString("url", url);
                    args.putBoolean("coupon_from_key", false);
                    fragment.setArguments(args);
                    mFragments.put(position, (BaseFragment) fragment);
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed and rebuild it whenever
            // notifyDataSetChanged is called.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mTitleList.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Titles are stored in a raw list, so each is cast back to its resource id.
            final int resId = (int) mTitleList.get(position);
            return getString(resId);
        }

        public BaseFragment getFragment(int position) {
            // The bound is the number of fragments created so far, not the page count, so with
            // only page 1 created getFragment(1) returns null.
            if (position >= 0 && position < mFragments.size()) {
                return mFragments.get(position);
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }// RewardsCouponsFragmentAdapter

}
