/*
 * Hosts the community tab as a ViewPager of CommunityOneLineFragmentV2 pages. The page count comes
 * from a title list that onCreate fills with one entry. onViewCreated builds the adapter, binds it
 * to a TabPageIndicatorV2, and sets the edit and filter icons visible or gone from stored flags
 * and login state. The adapter records each page in mFragments, which the page-selection listener,
 * the filter click and the language refresh all read. Whenever the fragment is shown again it logs
 * the current group id, and if the stored language differs from the one read in onCreate it
 * refreshes the indicator and every cached page.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.ui.activity.ChooseYourCollectionActivity;
import com.zalleren.android.ui.adapter.FragmentPagerAdapter;
import com.zalleren.android.ui.widget.pagerindicator.TabPageIndicatorV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityTabFragmentV2 extends BaseFragment {
    private static final ILogger logger = LoggerFactory.getLogger("CommunityTabFragment");

    public static final String USER_GROUP_ID = "100";
    public static final String OFFICIAL_GROUP_ID = "2";
    public static final String INSIDER_GROUP_ID = "1";
    /**
     * Comma-joined insider and official ids; getItem gives this to the first page as its group id.
     */
    public static final String OFFICIAL_INSIDER_GROUP_ID = "1,2";

    public static final int USERS_TAG = 0;
    public static final int INSIDER_TAG = 1;

    /**
     * Page index that initPagerView opens on and that setGroupId moves the indicator to; it starts
     * at 0 and becomes 1 only for insider or official ids.
     */
    public int mCurrentTAG = 0;

    /**
     * Request code passed to AppUtil.jumpLoginForResult from onRightButtonClick.
     */
    public static final int RESULT_FOR_LOGIN = 555;

    public static int COMMUNITY_TAB_INDEX = 2;

    private CommunitysPagerAdapter mViewPagerAdapter;

    private TabPageIndicatorV2 mIndicator;
    private String mCurLanguage;

    private ViewPager mViewPager;
    private RadioButton mRbUnApproved;
    private RadioButton mRbNotCensored;
    private RadioButton mRbApproved;
    private RadioButton mRbRating;
    private RadioButton mRbAll;

    /**
     * String resource ids, one per page; the adapter's getCount is this list's size, so it decides
     * how many pages exist.
     */
    private final List<Integer> mTitleList = new ArrayList<>();
    /**
     * Page cache keyed by position, filled lazily by getItem and instantiateItem and cleared in onDestroy;
     * getFragmentAt and handleFilterClick read from it.
     */
    private final ArrayMap<Integer, CommunityOneLineFragmentV2> mFragments = new ArrayMap<>();
    /**
     * Stays unset until getItem builds the first page; onResume and onHiddenChanged skip their log
     * call while it is empty.
     */
    private String mGroupId;
    private ImageView ivEdit;

    /**
     * Registered on the indicator, not on the ViewPager, in initPagerView, and removed again in
     * onDestroyView.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int pos) {
            GAEvent gaEvent = new GAEvent();
            gaEvent.setEventAction("click");

            // Position 0 tags the event as an insiders click with group id "1"; any other position
            // sends an event with no category or label and an empty group id.
            String groupId = "";
            switch (pos) {
                case 0:
                    gaEvent.setEventCategory("android_community_insiders");
                    gaEvent.setEventLabel("android_community_insiders_click");
                    groupId = INSIDER_GROUP_ID;
                    break;

                default:
                    break;
            }
            Track.getSingleton().GAEventTrack(gaEvent);
            Track.getSingleton().GAEventTrack(40, "community", "tab", groupId, "community页各tab点击", null);

            // The adapter is null before onViewCreated, and getFragmentAt gives null for pages not
            // yet cached; in either case the radio buttons are left as they are.
            if (mViewPagerAdapter != null) {
                CommunityOneLineFragmentV2 fragment = mViewPagerAdapter.getFragmentAt(pos);
                if (fragment != null) {
                    updateSelectApproveTypeDialog(fragment.getApproveType());
                }
            }
        }
    };

    /**
     * Pages are built in getItem, and the instance the fragment manager actually attaches is
     * recorded again in instantiateItem, so the cache holds the live fragment for each position.
     */
    public class CommunitysPagerAdapter extends FragmentPagerAdapter {


        public CommunitysPagerAdapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        public CommunityOneLineFragmentV2 getFragmentAt(int position) {
            // The bounds check uses the cache size, not getCount; with only page 0 cached the size
            // is 1, so position 1 returns null.
            if (position >= 0 && position < mFragments.size()) {
                return mFragments.get(position);
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cache entry is kept, so a destroyed page is still returned by getFragmentAt and
            // handleFilterClick.
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The cast requires every page object to be a CommunityOneLineFragmentV2.
            mFragments.put(position, (CommunityOneLineFragmentV2) item);
            return item;
        }

        @Override
        public int getCount() {
            return mTitleList.size();
        }

        @SuppressWarnings("deprecation")
        @Override
        public Fragment getItem(int position) {
            // A cached page is returned as is; only position 0 is given a group id when it is
            // first built.
            Fragment fragment = mFragments.get(position);
            if (fragment == null) {
                fragment = new CommunityOneLineFragmentV2();
                if (position == 0) {
                    // Also stored on the outer fragment so the visibility logging in onResume and
                    // onHiddenChanged can use it.
                    mGroupId = OFFICIAL_INSIDER_GROUP_ID;
                    ((CommunityOneLineFragmentV2) fragment).setGroupId(mGroupId);
                }
                mFragments.put(position, (CommunityOneLineFragmentV2) fragment);
            }

            return (fragment);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as stale on each data change and
            // instantiate it again; getItem then returns the cached instance.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is looked up through getString, so the fragment must be attached when the
            // indicator asks for it.
            final int resId = mTitleList.get(position);
            return (getString(resId));
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One title means the pager has exactly one page.
        mTitleList.add(R.string.Insider);
        // Kept so onHiddenChanged can tell whether the language preference changed while the tab
        // was hidden.
        mCurLanguage = FileUtil.loadString("pref_language");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.community_tab_fragment_v2, container, false);
        return root;
    }

    @Override
    public void onDestroy() {
        // Cleared here rather than in onDestroyView, so cached pages outlive a view rebuild until
        // the fragment itself is destroyed.
        mFragments.clear();
        mTitleList.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mIndicator != null) {
            // Drops the indicator's tab views and its listener so neither keeps calling into this
            // fragment once the view is gone.
            mIndicator.removeAllViews();
            mIndicator.setOnPageChangeListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible and is attached.
        if (!hidden && isAdded()) {
            String curLan = FileUtil.loadString("pref_language");
            if (!TextUtils.isEmpty(mGroupId)) {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("community/%s", mGroupId, "", "");
            }
            // The stored value is updated only after the refresh, so a later show with the same
            // language does nothing.
            if (!mCurLanguage.equals(curLan)) {
                onLanguageChange();
                mCurLanguage = curLan;
            }
        }

        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for a hidden fragment, so the group-id log is sent only when it is
        // visible.
        if (!isHidden() && !TextUtils.isEmpty(mGroupId)) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("community/%s", mGroupId, "", "");
        }

        GAEvent event = new GAEvent();
        event.setEventAction("show");
        event.setEventCategory("android_community");
        event.setEventLabel("android_community_show");
        Track.getSingleton().GAEventTrack(event);
    }

    public void onRightButtonClick() {
        // When this call returns true the method stops here; otherwise it opens the collection
        // screen and reports the publish click.
        if (AppUtil.jumpLoginForResult(getActivity(), "fromChooseSelections", RESULT_FOR_LOGIN)) {
            return;
        }

        startChooseYourCollectionActivity();

        GAEvent event = new GAEvent();
        event.setEventAction("click");
        event.setEventCategory("android_community_publish");
        event.setEventLabel("android_community_publish_click");
        Track.getSingleton().GAEventTrack(event);
    }

    @Override
    @RequiresApi(api = 17)
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPagerView(view);
        ivEdit = view.findViewById(R.id.ivEdit);
        ivEdit.setOnClickListener(this::handleRightButtonClick);
        ImageView ivFilter = view.findViewById(R.id.ivFilter);
        ivFilter.setOnClickListener(this::handleFilterClick);
        // The filter icon is shown only when the stored reviewer_admin flag is true.
        if (FileUtil.loadBoolean("reviewer_admin", false)) {
            ivFilter.setVisibility(View.VISIBLE);
        } else {
            ivFilter.setVisibility(View.GONE);
        }

        int groupId = FileUtil.loadInt(activity, "pref_user_group_id");
        boolean isLogIn = AppUtil.isLogin(activity);
        // Example: a logged-in user with stored group 100 and can_post false gets no edit icon;
        // group 1 or 2, or can_post true, shows it and reports a show event.
        if (isLogIn && (groupId == 1 || groupId == 2 || FileUtil.loadBoolean("can_post", false))) {
            ivEdit.setVisibility(View.VISIBLE);
            GAEvent event = new GAEvent();
            event.setEventAction("show");
            event.setEventCategory("android_community_publish");
            event.setEventLabel("android_community_publish_show");
            Track.getSingleton().GAEventTrack(event);
        } else {
            ivEdit.setVisibility(View.GONE);
        }
    }

    public void setGroupId(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            // Ids "1" and "2" select tab 1; any other non-empty id keeps the current tab.
            switch (groupId) {
                case INSIDER_GROUP_ID:
                case OFFICIAL_GROUP_ID:
                    mCurrentTAG = 1;
                    break;
            }
            // Before any page is cached or the indicator exists, only mCurrentTAG changes, and
            // initPagerView opens on it later.
            if (mFragments.size() > 0 && mIndicator != null) {
                mIndicator.setCurrentItem(mCurrentTAG);
            }
        }
    }


    /**
     * set pagerview adapter
     *
     * @param root
     */
    @RequiresApi(api = 17)
    @SuppressWarnings("deprecation")
    private void initPagerView(View root) {
        mViewPager = root.findViewById(R.id.community_viewPager);
        mViewPagerAdapter = new CommunitysPagerAdapter(getChildFragmentManager());
        // The adapter must be set on the pager before the indicator is bound, because the
        // indicator reads its titles through the pager.
        mViewPager.setAdapter(mViewPagerAdapter);

        mIndicator = root.findViewById(R.id.deals_indicator);
        mIndicator.setOnPageChangeListener(mOnPageChangeListener);
        mIndicator.setViewPager(mViewPager, mCurrentTAG);
    }

    public void startChooseYourCollectionActivity() {
        Intent intent = new Intent(getActivity(), ChooseYourCollectionActivity.class);
        getActivity().startActivity(intent);
        // Both calls need the fragment to be attached to an activity.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void handleRightButtonClick(View view) {
        onRightButtonClick();
    }

    private void handleFilterClick(View view) {
        // Looks up the cached page at the pager's current index and delegates the filter screen to
        // it.
        CommunityOneLineFragmentV2 fragment = mFragments.get(mViewPager.getCurrentItem());
        fragment.startCommunityFilterActivity();
    }

    private void onLanguageChange() {
        // Redraws the tab titles so they are read again in the new language.
        mIndicator.notifyDataSetChanged();
        if (mFragments != null && mFragments.size() > 0) {
            for (int i = 0; i < mFragments.size(); i++) {
                // Walks positions 0 to size-1 and resolves each one through getFragmentAt;
                // positions that have no cache entry are skipped.
                CommunityOneLineFragmentV2 fragment = mViewPagerAdapter.getFragmentAt(i);
                if (fragment != null) {
                    fragment.onLanguageChange();
                }
            }
        }

    }

    /**
     * Maps a page's approve type to a radio button: 0 unapproved, 1 approved, -1 not censored,
     * Integer.MIN_VALUE rating, Integer.MAX_VALUE all. Any other value and any unset button leave
     * the checks as they are.
     */
    private void updateSelectApproveTypeDialog(int type) {
        switch (type) {
            case 0:
                if (mRbUnApproved != null) {
                    mRbUnApproved.setChecked(true);
                }
                break;
            case 1:
                if (mRbApproved != null) {
                    mRbApproved.setChecked(true);
                }
                break;
            case -1:
                if (mRbNotCensored != null) {
                    mRbNotCensored.setChecked(true);
                }
                break;
            case Integer.MIN_VALUE:
                if (mRbRating != null) {
                    mRbRating.setChecked(true);
                }
                break;
            case Integer.MAX_VALUE:
                if (mRbAll != null) {
                    mRbAll.setChecked(true);
                }
                break;

            default:
                break;
        }

    }

}
