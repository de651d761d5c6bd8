/*
 * Shows a pager of order lists with one page per entry in order_list_titles, plus a page indicator
 * kept on the same page. The start page comes from the "bundlekey_page_type" argument and defaults
 * to 0. The inner adapter creates each OrderFragment lazily and caches it by position in
 * mOrderFragments. This means a position always maps to the same instance, and its order type
 * equals its page index.
 */
package com.zalleren.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalleren.android.R;
import com.zalleren.android.ui.adapter.FragmentPagerAdapter;
import com.zalleren.android.ui.widget.LitbPageIndicator;

import java.util.HashMap;

/**
 * 订单列表ViewPager及其适配器
 */

public class OrderListFragment extends BaseFragment {
    public ViewPager mVpOrderList;
    public LitbPageIndicator mLpiOrderList;
    public OrderListPagerAdapter mPagerAdapter;
    public String[] mTitleList;
    /**
     * Cache of page fragments keyed by page index. It is filled only by getItem.
     */
    public HashMap<Integer, OrderFragment> mOrderFragments = new HashMap<Integer, OrderFragment>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View rootView) {
        Bundle args = getArguments();
        // getArguments() is dereferenced directly, so this fragment must be created with an
        // arguments Bundle. Only the page key may be absent, in which case it falls back to 0.
        int position = args.getInt("bundlekey_page_type", 0);

        mTitleList = getResources().getStringArray(R.array.order_list_titles);
        mPagerAdapter = new OrderListPagerAdapter(getChildFragmentManager());
        mVpOrderList = (ViewPager) rootView.findViewById(R.id.vp_activity_orderlist);
        // Setting the limit to the page count keeps every page alive. For example, with 4 titles
        // the limit of 4 covers all neighbors of any page, so swiping never destroys one.
        mVpOrderList.setOffscreenPageLimit(mTitleList.length);
        mVpOrderList.setAdapter(mPagerAdapter);
        mVpOrderList.setCurrentItem(position);

        mLpiOrderList = (LitbPageIndicator) rootView.findViewById(R.id.lpi_activity_orderlist);
        // The indicator gets the same start position as the pager, so its highlight matches the
        // first visible page.
        mLpiOrderList.setViewPager(mVpOrderList, position);
    }

    public final class OrderListPagerAdapter extends FragmentPagerAdapter {
        public OrderListPagerAdapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every item as stale on each data-set change and
            // request it again. The cache in getItem then hands back the same instance.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
               super.destroyItem(container, position, object);
        }

        /**
         * Get instance of fragment.
         *
         * @param position
         */
        public Fragment getItem(int position) {
            // For example, position 2 on first request creates an OrderFragment with order type 2
            // and stores it under key 2. Later calls return that stored instance.
            OrderFragment orderFragment = mOrderFragments.get(position);
            if(orderFragment == null) {
                orderFragment = new OrderFragment();
                orderFragment.setOrderType(position);
                mOrderFragments.put(position, orderFragment);
            }
            return orderFragment;
        }

        public int getCount() {
            // The page count and getPageTitle both read mTitleList, so titles and pages stay
            // aligned.
            return mTitleList.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList[position];
        }
    }
}
