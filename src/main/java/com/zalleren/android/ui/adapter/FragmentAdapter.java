/*
 * Pages a fixed list of BaseFragment instances in a ViewPager by running fragment transactions
 * itself. instantiateItem and destroyItem queue attach, add and detach steps on one shared
 * transaction, and finishUpdate commits and executes it. Pages leaving the pager are therefore
 * detached rather than removed and can later be found again by tag. setPrimaryItem moves menu
 * visibility and the user-visible hint to the current page.
 */
package com.zalleren.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
	public static final ILogger logger = LoggerFactory.
			getLogger("===[NewPaperAdapter]===");
	public FragmentManager mFragmentManager;
	public ArrayList<BaseFragment> fragments;

	/**
	 * Opened lazily by the first instantiate or destroy call of an update pass and cleared by
	 * finishUpdate.
	 */
	public FragmentTransaction mCurTransaction = null;
	public Fragment mCurrentPrimaryItem = null;

	public FragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
		super(fm);
		this.mFragmentManager = fm;
		this.fragments = fragments;
	}
	
	@Override
	public Fragment getItem(int arg0) {
		// Returns the pre-built instance, so a position always maps to the same fragment object.
		Fragment fragment = fragments.get(arg0);
		return fragment;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}

		// Detaching keeps the fragment and its tag in the manager, which lets instantiateItem find
		// and reattach it.
		mCurTransaction.detach((Fragment) object);
	}
	
	@Override
	public void finishUpdate(ViewGroup container) {
		if (mCurTransaction != null) {
			mCurTransaction.commitAllowingStateLoss();
			mCurTransaction = null;
			// Running pending transactions at once gives added or attached fragments their views
			// before isViewFromObject compares them.
			mFragmentManager.executePendingTransactions();
		}
	}
	
	public static String makeFragmentName(int viewId, long id) {
		// View id 100 and item id 2 give "android:switcher:100:2".
		return "android:switcher:" + viewId + ":" + id;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}

		final long itemId = getItemId(position);

		// Do we already have this fragment?
		String name = makeFragmentName(container.getId(), itemId);
		
		Fragment fragment = mFragmentManager.findFragmentByTag(name);
		if (fragment != null) {
			mCurTransaction.attach(fragment);
		} else {
			fragment = getItem(position);
			mCurTransaction.add(container.getId(), fragment,
					makeFragmentName(container.getId(), itemId));
		}
		
		// A fragment that is not the current page starts with its menu and hint off; before any
		// page is primary nothing is changed.
		if (mCurrentPrimaryItem != null && fragment != mCurrentPrimaryItem) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}
		
		return fragment;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return ((Fragment) arg1).getView() == arg0;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != mCurrentPrimaryItem) {
			if (mCurrentPrimaryItem != null) {
				mCurrentPrimaryItem.setMenuVisibility(false);
				mCurrentPrimaryItem.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}

			mCurrentPrimaryItem = fragment;
		}

	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so the tag of each page is tied to its index in the list.
		return position;
	}

}
