/*
 * Shows shop categories as a vertical tab list beside a container that holds one child fragment
 * per tab. onViewCreated first builds the tabs from a cached JSON array and requests them from the
 * network only if the cache gave none; both paths end in refreshFirstMenuCategory, which filters
 * the items and calls initFeatureB. initFeatureB builds the child fragments, picks the starting
 * tab and swaps fragments by hiding and showing them as tabs are selected. The flags
 * isDefaultClick and isResume stop selections made by code and visibility after a resume from
 * being tracked or reported as user actions.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.analytics.v2.TrackerDataHelper;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerUtilsKt;
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity;
import com.zalleren.android.business.searchv2.RecommendKeywordInfo;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.VelaHomeCategoryTreeBean;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.HomepageCategoriesRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.FragmentPagerAdapter;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.verticletablayout.LitbTabView;
import com.zalleren.android.ui.widget.verticletablayout.TabAdapter;
import com.zalleren.android.ui.widget.verticletablayout.TabView;
import com.zalleren.android.ui.widget.verticletablayout.VerticalTabLayout;
import com.zalleren.android.ui.widget.verticletablayout.VerticalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loading, no-result and error states are shown through mLoadingInfoView and mNoResultView, and
 * screen tracking is tagged with the selected tab's cid.
 */
public class CategoriesVerticalFragment extends BaseFragment {
    private View rootView;
    private VerticalTabLayout mTabLayout = null;
    private VerticalViewPager mVerticalViewPager = null;
    /**
     * Tabs in display order; index i here matches index i in mFragments. The same instance is
     * handed to LitbTabAdapter, so clearing and refilling it changes what the adapter reports.
     */
    public ArrayList<CategoryTreeItem> mGroupList = new ArrayList<>();
    private LitbTabAdapter mAdapter = null;
    /**
     * Cid of the tab to select first; when empty, the first tab whose cid is not "-400" is chosen
     * instead.
     */
    private String mSlideCid = "";
    /**
     * Its categoryList is appended to the item whose cid equals mSlideCid when initFeatureB runs.
     */
    private VelaOnlineCategoryMenu mCategoryMenu;

    /**
     * Set just before a selection made by code; the tab listener then skips tracking once and
     * clears it.
     */
    private boolean isDefaultClick = false;

    /**
     * Index of the child fragment shown now; the tab listener hides this one before showing the
     * newly selected one.
     */
    private int mCurrentPage = 0;
    private List<Fragment> mFragments;
    public static int HOME_TAB_INDEX = 1;
    private LoadingInfoView mLoadingInfoView;
    private LoadingInfoView.RefreshListener mRefreshListener;
    private View mNoResultView;

    private TextView searchText;
    /**
     * Set in onResume so that onVisible arriving after a resume skips the tab reset and visible
     * report, then clears it.
     */
    private Boolean isResume = false;

    private void createListener() {
        mRefreshListener = new FragmentLoadRefreshListener(CategoriesVerticalFragment.this);
    }

    /**
     * Returns an empty string when nothing is stored, which the "-400" tab treats as "open the
     * native new-products screen".
     */
    private String getNewProductUrl() {
        return FileUtil.loadString("LITB.PAGE.HOMEPAGENEW_PRODUCT_URL", "");
    }

    /**
     * 初始化默认搜索热词
     */
    private void initDefaultSearchWord() {
        // Stored JSON for RecommendKeywordInfo; its default item's keyword is shown and logged as
        // a SHOW event, otherwise the placeholder string is used.
        String defaultKeyword = FileUtil.loadString("search_default_keyword");
        if (!TextUtils.isEmpty(defaultKeyword)) {
            RecommendKeywordInfo defaultKeywordInfo = GsonUtils.getGsonInstance().fromJson(defaultKeyword, RecommendKeywordInfo.class);
            if (defaultKeywordInfo.getDefaultItem() != null) {
                ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createSearchKeyWordEvent(defaultKeywordInfo.getDefaultItem().getKeyword(), "3"), ECtrLogAction.SHOW);
                searchText.setText(defaultKeywordInfo.getDefaultItem().getKeyword());
            } else {
                searchText.setText(getString(R.string.what_are_you_looking_for));
            }
        } else {
            searchText.setText(getString(R.string.what_are_you_looking_for));
        }
    }

    /**
     * Expects mAdapter to be built on a non-empty mGroupList, since the fragment at mCurrentPage
     * is fetched and added at the end. Each fragment gets a "tab" argument equal to its index.
     */
    private void initFeatureB() {

        mFragments = new ArrayList<>();
        boolean isFinish = false;
        mCurrentPage = 0;
        for (int i = 0; i < mGroupList.size(); i++) {
            Bundle bundle = new Bundle();
            CategoryTreeItem categoryTreeItem = mGroupList.get(i);
            // Example: with mSlideCid empty and cids ["-400","12","15"], mCurrentPage becomes 1;
            // with mSlideCid "15" it becomes 2. If mSlideCid matches no cid, mCurrentPage stays 0.
            if (AppUtil.isEmptyString(mSlideCid)) {
                if (!"-400".equals(categoryTreeItem.cid) && !isFinish) {
                    mCurrentPage = i;
                    isFinish = true;
                }
            } else {
                if (mSlideCid.equals(mGroupList.get(i).cid)) {
                    if (!isFinish) {
                        mCurrentPage = i;
                        isFinish = true;
                    }
                    VelaOnlineCategoryMenu menu = mCategoryMenu;
                    if (menu != null && menu.categoryList != null) {
                        // The menu entries are appended to the matching item's own list every time
                        // this runs.
                        categoryTreeItem.mVelaOnlineMenuCategoryList.addAll(menu.categoryList);
                    }

                }
            }
            Fragment fragment = new CategoryTreeItemFeatureBFragment();
            bundle.putInt("tab", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mTabLayout.setTabAdapter(mAdapter);
        mTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // This tab does not swap content and leaves mCurrentPage unchanged. It opens the
                // native new-products screen when the stored URL is empty or contains either host.
                // Otherwise it parses the URL as a deep link and posts it on the event bus for
                // another component to open.
                if ("-400".equals(mGroupList.get(position).cid)) {
                    if (TextUtils.isEmpty(getNewProductUrl())) {
                        Intent intent = new Intent(activity, NewProductsV2WaterfallActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else if (getNewProductUrl().contains("m.storefront.example/np")
                            || getNewProductUrl().contains("m.outlet.example/np")) {
                        Intent intent = new Intent(activity, NewProductsV2WaterfallActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        String [] packArray = ParseDeepLinkActivity.parseUri(Uri.parse(getNewProductUrl()));
                        Intent intent = new Intent();
                        intent.putExtra("deep_link_data", packArray);
                        BusEvent busEvent = new BusEvent("busevent_jumpto_deeplink");
                        busEvent.setData(intent);
                        EventBus.getDefault().post(busEvent);
                    }
                } else {
                    Fragment fragment = mFragments.get(position);
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    // Selecting the tab already shown does nothing here. A fragment never shown
                    // before is added with its position as tag. commitAllowingStateLoss lets the
                    // swap go through even after state has been saved.
                    if (fragment != null && (mCurrentPage != position)) {
                        ft.hide(mFragments.get(mCurrentPage));
                        if (fragment.isAdded()) {
                            ft.show(fragment).commitAllowingStateLoss();
                        } else {
                            ft.add(R.id.fl_vertical_categories_containew, fragment, "" + position).commitAllowingStateLoss();
                        }
                    }
                    mCurrentPage = position;

                    // Only selections by the user are tracked. The default selection made by code
                    // just consumes the flag.
                    if (!isDefaultClick) {
                        String mCategoryId = mGroupList.get(mCurrentPage).cid;
                        trackCategoryScreen(mCategoryId);
                    } else {
                        isDefaultClick = false;
                    }
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });
        // The flag must be set before setTabSelected so that the selection it may trigger is not
        // tracked as a user tap.
        isDefaultClick = true;
        mTabLayout.setTabSelected(mCurrentPage);
        // Reports visible tabs once scrolling has stopped after the finger is lifted
        mTabLayout.setOnTouchListener(new View.OnTouchListener() {

            // Scroll offset seen at the previous poll; a poll that finds the same value means
            // scrolling has stopped.
            private int lastY = 0;
            private final int touchEventId = -9983761;
            // Handler on the current thread's looper. It checks every 5 ms until scrollY is equal
            // at two polls in a row, e.g. 280 then 300 reschedules, and 300 then 300 reports.
            Handler h = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;

                    switch (msg.what) {
                        case touchEventId:
                            if (lastY == scroller.getScrollY()) {
                                handleStop(scroller);
                            } else {
                                h.sendMessageDelayed(h.obtainMessage(touchEventId, scroller), 5);
                                lastY = scroller.getScrollY();
                            }
                            break;
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // Polling starts only when the finger lifts, so fling scrolling is still
                    // followed to its end.
                    h.sendMessageDelayed(h.obtainMessage(touchEventId, v), 5);
                }
                // Returning false leaves the touch to the tab layout, so scrolling and tapping
                // keep working.
                return false;
            }

            private void handleStop(Object scrollerView) {
                ViewExtensionKt.visibleReport(mTabLayout);
            }
        });

        // The starting fragment must be added here: the default selection sees mCurrentPage equal
        // to position, so the listener adds nothing.
        getChildFragmentManager().beginTransaction().add(R.id.fl_vertical_categories_containew, mFragments.get(mCurrentPage), mCurrentPage + "").commitAllowingStateLoss();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Visible tabs are reset and reported again only when visibility does not come from a
        // plain resume.
        if (!isResume) {
            mTabLayout.resetCtrData();
            ViewExtensionKt.visibleReport(mTabLayout);
        }
        isResume = false;
    }

    private void initView(View view) {
        mNoResultView = view.findViewById(R.id.categort_menu_no_result);
        mLoadingInfoView = view.findViewById(R.id.categort_menu_loading);
        // mRefreshListener must already exist, which onCreate ensures before onCreateView runs.
        mLoadingInfoView.setRefreshListener(mRefreshListener);
        mTabLayout = (VerticalTabLayout) view.findViewById(R.id.tablayout);
        mVerticalViewPager = (VerticalViewPager) view.findViewById(R.id.verticalviewpager);
        mTabLayout.setBackgroundResource(R.color.color_f2f2f2);

        // The pager is hidden; content is shown in the fl_vertical_categories_containew container
        // instead.
        mVerticalViewPager.setVisibility(View.GONE);
        searchText = view.findViewById(R.id.tvMiddleSearch);
        initDefaultSearchWord();
        view.findViewById(R.id.fl_vertical_categories_containew).setVisibility(View.VISIBLE);
        view.findViewById(R.id.clTitleBar).setOnClickListener(this::handleTitleBarClick);
    }

    /**
     * Pager adapter over a fixed fragment list that hides pages in destroyItem and shows them in
     * instantiateItem instead of removing them, so each fragment keeps its state.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments; // 每个Fragment对应一个Page
        public FragmentManager fm;

        public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.fm = fm;
        }


        @Override
        public int getCount() {
            if (fragments != null && fragments.size() > 0) {
                return fragments.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = fragments.get(position);
            FragmentTransaction ft = fm.beginTransaction();
            // Uses plain commit, unlike instantiateItem, so it throws if run after the manager's
            // state has been saved.
            ft.hide(fragment).commit();

        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            FragmentTransaction ft = fm.beginTransaction();
            ft.show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    /**
     * Supplies tab titles from the shared category list and reports no icon, background or badge
     * (null and 0).
     */
    public class LitbTabAdapter implements TabAdapter {

        public ArrayList<CategoryTreeItem> items;

        public LitbTabAdapter(ArrayList<CategoryTreeItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items != null && items.size() > 0) {
                return items.size();
            }
            return 0;
        }

        @Override
        public LitbTabView.TabTitle getTitle(int this_position) {
            String category_name = items.get(this_position).category_name;
            // Example: "Home & Garden" becomes "Home &\n Garden", breaking long names after the
            // ampersand.
            String replace = category_name.replace("&", "&\n");
            @SuppressWarnings("deprecation")
            LitbTabView.TabTitle.Builder builder = new LitbTabView.TabTitle.Builder(activity)
                    .setContent(replace)
                    .setTextColor(getResources().getColor(R.color.cor_red), getResources().getColor(R.color.font_color));
            return builder.build();
        }

        @Override
        public LitbTabView.TabIcon getIcon(int this_position) {
            return null;
        }

        @Override
        public Object getData(int this_position) {
            return items.get(this_position);
        }

        @Override
        public int getBackground(int position) {
            return 0;
        }

        @Override
        public int getBadge(int position) {
            return 0;
        }

    }

    public void requestCategories() {
        // The loading view replaces any no-result view until onSuccess or onFailure updates them.
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
        mNoResultView.setVisibility(View.GONE);
        HomepageCategoriesRequest request = new HomepageCategoriesRequest(CategoriesVerticalFragment.this);
        // Responses may be served from a cache kept for two hours.
        request.setHoursCache(2);
        request.get("0",2);
    }

    @Override
    public void onSuccess(RequestType requestType, Object data) {
        try {
            switch (requestType) {
                case TYPE_VELAHOMEPAGECATEGORIES_GET:
                    if (data instanceof VelaHomeCategoryTreeBean) {
                        VelaHomeCategoryTreeBean mCategoryTreeBean = (VelaHomeCategoryTreeBean) data;

                        refreshFirstMenuCategory(mCategoryTreeBean);
                    }
                    break;
                default:
                    break;
            }
            // The count is reset after a result is handled without error.
            counter = 0;
        } catch (Exception e) {
            if (counter < 2) {
                counter++;
                requestCategories();
            } else {
                counter = 0;
                onFailure(requestType, null);
            }
        }
    }

    /**
     * A null or empty list shows the no-result view and keeps the current tabs. A non-empty one
     * replaces mGroupList entirely and rebuilds the child fragments.
     */
    private void refreshFirstMenuCategory(VelaHomeCategoryTreeBean categoryTreeBean) {
        if (categoryTreeBean.mSecondMenuList != null && categoryTreeBean.mSecondMenuList.size() > 0) {
            mGroupList.clear();
            ArrayList<CategoryTreeItem> categoryTreeItemList = (ArrayList<CategoryTreeItem>) categoryTreeBean.mSecondMenuList;
            ArrayList<CategoryTreeItem> groupItems = mGroupList;
            try {
                ArrayList<CategoryTreeItem> newList = new ArrayList<>();
                for (CategoryTreeItem item : categoryTreeItemList) {
                    // Example: cids ["-400","6829","12"] leave only "12"; any cid containing a
                    // minus sign is dropped.
                    if (item.cid.contains("-") || item.cid.equals("6829")) {
                        newList.add(item);
                    }
                }
                // Filters the bean's own list in place. If the loop throws, e.g. on a null cid,
                // the exception is logged and nothing is removed.
                categoryTreeItemList.removeAll(newList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            groupItems.addAll(categoryTreeItemList);
            // The adapter wraps mGroupList itself, not a copy.
            mAdapter = new LitbTabAdapter(mGroupList);
            initFeatureB();
            mLoadingInfoView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.GONE);
        } else {
            mLoadingInfoView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object error) {
        // A null or empty message leads to showErrorView(null).
        String errorMsg = (String) error;
        if (TextUtils.isEmpty(errorMsg)) {
            showErrorView(null);
        } else {
            showErrorView(errorMsg);
        }
    }

    private void showErrorView(String errorMsg) {
        // The loading view stays visible but switches to its error state, where its refresh
        // listener can request again.
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showError(true);
        mNoResultView.setVisibility(View.GONE);
    }

    public void onMiddleSearchClick() {
        Intent intent = new Intent(activity, SearchWordsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that initView, which runs later from onCreateView, can attach it to the
        // loading view.
        createListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.category_vertical_list, container, false);
        initView(view);
        rootView = view;
        // Pads the title bar below the status bar and uses dark status bar icons to match the
        // light title bar.
        ImmersionBar.with(this)
                .titleBar(view.findViewById(R.id.clTitleBar))
                .statusBarDarkFont(true)
                .init();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String categoriesCache = FileUtil.loadString("home_categories_cache");
        // A stored literal "null" counts as no cache. The network request is then made only if the
        // cache produced no tabs.
        if (!TextUtils.isEmpty(categoriesCache) && !"null".equalsIgnoreCase(categoriesCache)) {
            setCacheData(categoriesCache);
        }
        if (mGroupList.size() == 0) {
            requestCategories();
        }
    }

    /**
     * The cache is a JSON array of category objects, each parsed by the bean into a
     * CategoryTreeItem. Any parse error is logged and leaves mGroupList unchanged, so
     * onViewCreated falls back to the network.
     */
    private void setCacheData(String cacheData) {
        try {
            VelaHomeCategoryTreeBean categoryTreeBean = new VelaHomeCategoryTreeBean();


            //二级
            JSONArray secondMenuJsonArray = new JSONArray(cacheData);
            categoryTreeBean.cid = "";
            categoryTreeBean.display_text = "";
            categoryTreeBean.category_name = "";
            for (int i = 0, count = secondMenuJsonArray.length(); i < count; i++) {
                JSONObject jo = (JSONObject) secondMenuJsonArray.get(i);
                CategoryTreeItem ct = categoryTreeBean.parseCategoryTree(jo);
                categoryTreeBean.mSecondMenuList.add(ct);
            }
            if (categoryTreeBean.mSecondMenuList != null && categoryTreeBean.mSecondMenuList.size() > 0) {
                refreshFirstMenuCategory(categoryTreeBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume so that the onVisible that follows this resume sees it.
        isResume = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the listener and tab data. When hosted in RootActivity, each added child
        // fragment is removed through the parent manager, and each failure is logged and skipped.
        mRefreshListener = null;
        if (mGroupList != null) {
            mGroupList.clear();
        }
        if (mVerticalViewPager != null) {
            mVerticalViewPager.removeAllViews();
        }
        if (activity instanceof RootActivity
                && mFragments != null
                && mFragments.size() > 0) {
            for (Fragment fragment : mFragments) {
                if (fragment.isAdded()) {
                    try {
                        getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        super.onDestroy();
    }

    private void handleTitleBarClick(View view) {
        onMiddleSearchClick();
    }


    @NonNull
    @Override
    public String screenName() {
        // Screen name used for every tracked event of this fragment, with the tab's cid added as a
        // property.
        return "category.main";
    }

    @Override
    public void onVisibleFirst() {
        // Reselects the current tab as a default click so it is not tracked twice. It then tracks
        // the screen once for that tab and reports the visible tabs, and an out-of-range index is
        // caught and logged.
        super.onVisibleFirst();
        try {
            if (mTabLayout != null && mTabLayout.getTabAt(mCurrentPage) != null) {
                isDefaultClick = true;
                mTabLayout.setTabSelected(mCurrentPage);
            }
            if (mGroupList.size() > 0 && mGroupList.size() >= mCurrentPage) {
                trackCategoryScreen(mGroupList.get(mCurrentPage).cid);
            }
            ViewExtensionKt.visibleReport(mTabLayout);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    private void trackCategoryScreen(String categoryid) {
        // The event combines this class's canonical name, the screen name and an empty third
        // value. Base trackProperties plus categoryid are stored through TrackerDataHelper before
        // the screen event is sent.
        String screenName = screenName();
        Map<String, Object> screenTrackProperties = trackProperties();
        TrackerEvent trackerEvent = new TrackerEvent(getClass().getCanonicalName(), screenName, "");
        screenTrackProperties.put("categoryid", categoryid);
        trackerEvent.addProperties(screenTrackProperties);
        TrackerDataHelper.updateTrackEvent(trackerEvent);
        TrackerUtilsKt.trackScreenEvent(trackerEvent);
    }

    public void setSlideCid(String mSlideCid) {
        // Affects the starting tab only if set before initFeatureB runs, i.e. before categories
        // load.
        this.mSlideCid = mSlideCid;
    }

    public void setVelaOnlineCategoryMenu(VelaOnlineCategoryMenu categoryMenu) {
        this.mCategoryMenu = categoryMenu;
    }
}
