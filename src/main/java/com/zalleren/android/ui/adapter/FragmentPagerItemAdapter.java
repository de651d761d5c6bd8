/*
 * Pages fragments that are built on demand from Item descriptions supplied by a DataDelegate
 * rather than from a ready list. instantiateItem reuses a fragment found by tag, or creates one
 * through getItem from the item's FragmentBuildInfo and queues it as pending. destroyItem hides or
 * detaches the fragment depending on isCacheView. finishUpdate commits the shared transaction and
 * then reports the pending fragments to the Observer. Created fragments are also kept by position
 * as weak references, so getFragment can return them while they are alive.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * FragmentPagerItemAdapter, 通过Item的方式管理Fragment ，可以快速的创建ViewPager和Tab与Fragment的结构关系，只需要提供对应的DataDelegate即可。
 */
public class FragmentPagerItemAdapter extends PagerAdapter {
    public static final boolean DEBUG = false;
    /**
     * Log tag used by checkNotNull.
     */
    public static final String TAG = "FPA";

    // region ********************* [ Field ] *********************

    public final FragmentManager mFragmentManager;
    /**
     * Opened lazily during an update pass; finishUpdate commits it and sets it back to null.
     */
    public FragmentTransaction mCurTransaction = null;
    public Fragment mCurrentPrimaryItem = null;
    public DataDelegate mDataDelegate;
    /**
     * Created only when getItem first stores a fragment; until then getFragment returns null.
     */
    public SparseArray<WeakReference<? extends Fragment>> mFragmentContainer;


    public Observer mObserver;
    /**
     * True by default, so leaving pages are hidden and keep their views; false detaches them
     * instead.
     */
    public boolean isCacheView = true;
    /**
     * Fragments added during the current pass, waiting for finishUpdate to report onFragmentAttach
     * after the commit.
     */
    public List<PendingFragment> mAttachPendingFragmentList = new LinkedList<PendingFragment>();
    // endregion

    // region ********************* [ Construction ] *********************
    public FragmentPagerItemAdapter(FragmentManager fm, DataDelegate delegate) {
        mFragmentManager = fm;
        this.mDataDelegate = delegate;
    }


    // endRegion

    // region ********************* [ PagerAdapter  ] *********************
    @Override
    public void startUpdate(ViewGroup container) {
        // Both the fragment tags and the add call use the container id, so a ViewPager without an
        // id is rejected before any transaction starts.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // Do we already have this fragment?
        final long itemId = getItemId(position);
        final String name = makeFragmentName(container.getId(), itemId);

        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // A fragment found by tag may have been detached or hidden by destroyItem, depending
            // on isCacheView, so both states are undone.
            if (fragment.isDetached()) {
                mCurTransaction.attach(fragment);
            }
            if (fragment.isHidden()) {
                mCurTransaction.show(fragment);
            }
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));

            checkNotNull(mDataDelegate, "The mDataDelegate can't be null", true);
            // Only newly added fragments are queued; reattached or reshown ones get no
            // onFragmentAttach.
            mAttachPendingFragmentList.add(new PendingFragment(fragment, mDataDelegate.getItem(position)));
        }
        // Every returned fragment other than the primary one starts with its menu and hint off,
        // including all of them before setPrimaryItem first runs.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        if (isCacheView) {
            mCurTransaction.hide((Fragment) object);
        } else {
            mCurTransaction.detach((Fragment) object);
        }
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
                // The observer gets the previous primary fragment before mCurrentPrimaryItem is
                // replaced below, so oldFragment is null on the first switch.
                if (mObserver != null) {
                    checkNotNull(mDataDelegate, "The mDataDelegate can't be null", true);
                    Item item = mDataDelegate.getItem(position);
                    mObserver.onFragmentShowAsCurrent(fragment, mCurrentPrimaryItem, item);
                }

            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, and restoreState leaves the adapter unchanged.
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // From API 24 the transaction is committed synchronously with state loss allowed.
            // Older versions use a plain commit, which runs later and throws if state has already
            // been saved.
            if (Build.VERSION.SDK_INT >= 24) {
                mCurTransaction.commitNowAllowingStateLoss();
            } else {
                mCurTransaction.commit();
            }

            mCurTransaction = null;

            final int N = mAttachPendingFragmentList.size();
            if (N > 0) {
                // Entries are reported from last to first and each is removed after its callback,
                // so the list is empty afterwards even without an observer.
                for (int i = N - 1; i >= 0; --i) {
                    PendingFragment pending = mAttachPendingFragmentList.get(i);
                    if (mObserver != null) {
                        mObserver.onFragmentAttach(pending.fragment, pending.item);
                    }
                    mAttachPendingFragmentList.remove(i);
                }
            }
        }
    }

    /**
     * 获取Item的总数，内部通过取自{@link #mDataDelegate}的itemCount；
     */
    @Override
    public int getCount() {
        checkNotNull(mDataDelegate, "The mDataDelegate can't be null", true);
        return mDataDelegate.getItemCount();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return ((Fragment) arg1).getView() == arg0;
    }

    /**
     * 获取Position对应的Item，需要提供{@link DataDelegate}实现；
     *
     * @param position
     *            index
     * @return Fragment
     */
    private Fragment getItem(int position) {
        checkNotNull(mDataDelegate, "The mDataDelegate can't be null", true);
        Item item = mDataDelegate.getItem(position);
        checkNotNull(item, "The mDataDelegate.getItem(position) can't be null", true);

        FragmentBuildInfo buildInfo = item.getFragmentBuildInfo();
        checkNotNull(buildInfo, "The item.getFragmentBuildInfo() can't be null", true);

        // Class name and arguments come from the item; Fragment.instantiate needs the class to
        // have a public no-argument constructor.
        Fragment fragment = Fragment.instantiate(mDataDelegate.getContext(), buildInfo.fragmentClass.getName(), buildInfo.arguments);

        // Kept weakly by position so this map does not keep a fragment alive; a later creation for
        // the same position overwrites the entry.
        getFragmentContainer(true).put(position, new WeakReference<>(fragment));
        if (mObserver != null) {
            mObserver.onFragmentCreate(fragment, item);
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        checkNotNull(mDataDelegate, "The mDataDelegate can't be null", true);
        // Only an Item is resolved through the delegate. The pager passes fragments, and those get
        // the default result.
        if (object instanceof Item) {
            return mDataDelegate.getItemPosition((Item) object);
        } else {
            return super.getItemPosition(object);
        }
    }

    /**
     * 返回{@link DataDelegate#getItem(int)}的内容
     */
    public Item getRawItem(int position) {
        checkNotNull(mDataDelegate, "The mDataDelegate can't be null", true);
        return mDataDelegate.getItem(position);
    }

    public long getItemId(int position) {
        // Position doubles as the id, giving "android:switcher:100:0" for the first page of a
        // pager with id 100.
        return position;
    }

    /**
     * 根据Position获取对应已存在的Fragment对象
     *
     * @param position
     *            索引号
     * @return null或Fragment对象
     */
    public Fragment getFragment(int position) {


        if (getFragmentContainer(false) == null) {
            return null;
        }

        WeakReference<? extends Fragment> wrf = getFragmentContainer(false).get(position);

        // Null when nothing was created at that position or the fragment has been garbage
        // collected.
        return wrf == null ? null : wrf.get();
    }

    public void setCacheViewEnable(boolean cache) {
        isCacheView = cache;
    }

    // endregion

    // region ********************* [ Other ] *********************

    public static boolean checkNotNull(Object param, String errorMsg, boolean throwException) {
        // A null value is logged and, when throwException is true, thrown as a RuntimeException;
        // otherwise the result is false for null and true for anything else.
        boolean isNull = param == null;

        if (isNull) {
            Log.e(TAG, errorMsg);
        }

        if (isNull && throwException) {
            throw new RuntimeException(errorMsg);
        }

        return !isNull;
    }

    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void setObserver(Observer observer) {
        this.mObserver = observer;
    }

    // endregion

    // region ********************* [ Inner Class ] *********************

    public static class FragmentBuildInfo {
        /**
         * Arguments and class handed to Fragment.instantiate when a page is first needed.
         */
        public Bundle arguments;
        public Class<? extends Fragment> fragmentClass;

        public FragmentBuildInfo(Class<? extends Fragment> clazz, Bundle arguments) {
            this.fragmentClass = clazz;
            this.arguments = arguments;
        }
    }

    /**
     * FragmentPagerItemAdapter数据提供接口, DataDelegate用于提供Item列表对应的Fragment信息以及Item的总数等；
     */
    public interface DataDelegate<I extends Item> {

        /**
         * 获取Item的总数
         *
         * @return 总数
         */
        public int getItemCount();

        /**
         * 根据索引取数据对象
         *
         * @param position
         *            索引
         * @return 对象
         */
        public I getItem(int position);

        /**
         * @return 关联到的Context
         */
        public Context getContext();

        /**
         * @return 返回传入newItem重新维护的Position
         */
        int getItemPosition(Item newItem);
    }

    /**
     * FragmentPagerItemAdapter数据Item接口
     *
     * @see PagerAdapter#getItemPosition(Object)
     */
    public interface Item {

        /**
         * 根据不同元素类型的Item获取到其对应的构造信息；
         */
        public FragmentBuildInfo getFragmentBuildInfo();
    }

    // endregion

    /**
     * Item绑定的Fragment对象的观察者的接口：{@link FragmentPagerItemAdapter.Observer}；
     */
    public interface Observer {
        /**
         * 创建Fragment对象时执行的回调；
         */
        public void onFragmentCreate(Fragment fragment, Item item);

        /**
         * Fragment实例被add到ViewPager中时执行的回调；
         */
        public void onFragmentAttach(Fragment fragment, Item item);

        /**
         * Fragment被切换为Current时的回调；
         */
        public void onFragmentShowAsCurrent(Fragment fragment, Fragment oldFragment, Item item);
    }


    /**
     * Pairs a fragment added in the current pass with the item it was built from, until
     * finishUpdate reports it.
     */
    public static class PendingFragment {
        public Fragment fragment;
        public Item item;

        public PendingFragment(Fragment fragment, Item item) {
            this.fragment = fragment;
            this.item = item;
        }
    }


    private SparseArray<WeakReference<? extends Fragment>> getFragmentContainer(boolean force) {
        // With force false this never allocates, so read-only callers get null before the first
        // fragment is created.
        if (mFragmentContainer == null && force) {
            mFragmentContainer = new SparseArray<WeakReference<? extends Fragment>>();
        }
        return mFragmentContainer;
    }
}
