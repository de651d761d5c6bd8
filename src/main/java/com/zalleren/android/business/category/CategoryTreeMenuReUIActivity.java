/*
 * Shows a product list for one category, with a row of sort tabs, a title that opens search, and a
 * button that opens a narrow-search filter screen. onCreate reads the category id, title and count
 * from saved state or from the launching intent, builds the title bar and sort tabs, and fires the
 * filter-group and category requests. onPostCreate then attaches or reuses a
 * ProductListReUIWaterfallFragment. onSuccess caches the filter groups and category tree, and sort
 * taps and filter results reach the list fragment. onRefresh switches category and reloads the
 * list when the selection has changed.
 */
package com.zalleren.android.business.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.zalleren.android.R;
import com.zalleren.android.business.search.NarrowSearchReUIFilterActivity;
import com.zalleren.android.business.search.SearchActivity;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategorySecondThreeFloorZeusRequest;
import com.zalleren.android.request.category.CategoryTreeRequest;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.request.system.SysSortsRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.ProductListReUIWaterfallFragment;
import com.zalleren.android.ui.widget.HomeTopNavigationScrollView;
import com.zalleren.android.ui.widget.ProductNavigationScrollView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryTreeMenuReUIActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    public static final String CID = "cid";
    public static final String COUNT = "count";
    public static final String NEWSORT = "5d";
    public static final String POPULARSORT = "6d";
    public static final String PRICEDOWNSORT = "4d";
    /**
     * Tag stored on the price tab; the click listener never sends it as is but turns it into
     * PRICEUPSORT or PRICEDOWNSORT.
     */
    public static final String PRICESORT = "4";
    public static final String PRICEUPSORT = "4a";
    /**
     * Request code for the narrow-search screen; onActivityResult acts only on results carrying
     * it.
     */
    public static final int REQUEST_CODE_FILTER = 120;
    public static final String RELEVANCESORT = "2d";
    public static final String SALES = "7d";
    public static final String TITLE = "title";

    public AppBarLayout mAppbarLayout;
    /**
     * Category tree, set by onSuccess or by the filter screen's result. onRefresh reads its
     * current selection to pick the category, and onClick hands it to the filter screen.
     */
    public CategoryTreeBean mCategoryTreeBeen;
    public String mCid;
    public String mCount;
    public ProductNavigationScrollView mHeaderScroll;
    public GlideImageLoader mImageLoader;
    public ImageView mLeftBtn;
    public ProductListReUIWaterfallFragment mListView;
    public ImageView mRightBtn;
    public String mTitle;
    public TextView mTitleTv;
    /**
     * Filter groups, each with selectable sub items. Null means none are loaded or none are
     * applied, and loadPriceIntervals only requests them while this is null.
     */
    public ArrayList<NarrowCategory> resultListCategory;
    public ArrayList<SysSortsRequest.SortItem> sortItems;
    /**
     * Set when the list must reload; onRefresh reloads once and clears it.
     */
    public boolean isRefrsh = false;
    public boolean isFilterLastTime = false;
    public String mSortCode = null;

    /**
     * Tab clicks are ignored until the list fragment exists, because the sort change is sent
     * straight to it and the first page is reloaded.
     */
    public HomeTopNavigationScrollView.OnItemClickListener mHScrollClick = new HomeTopNavigationScrollView.OnItemClickListener() {
        @Override
        public void onItemClickListener(HorizontalScrollView parent, View scrollview) {
            if (mListView == null) {
                return;
            }
            // The tag is the sort code set in refreshHeaderScroll. For the price tab, the header's
            // isPriceUp picks the direction: true gives 4a and false gives 4d. Every other code,
            // including SALES, passes through unchanged.
            String str = (String) scrollview.getTag();
            if (str.equalsIgnoreCase(PRICESORT)) {
                if (mHeaderScroll.isPriceUp) {
                    str = PRICEUPSORT;
                } else {
                    str = PRICEDOWNSORT;
                }
            } else if (str.equalsIgnoreCase(RELEVANCESORT)) {
                str = RELEVANCESORT;
            } else if (str.equalsIgnoreCase(POPULARSORT)) {
                str = POPULARSORT;
            } else if (str.equalsIgnoreCase(NEWSORT)) {
                str = NEWSORT;
            }
            mListView.updataSort(str, 0);
            mListView.loadListData(true);
        }
    };

    /**
     * Builds one JSON key per selected group, named by its group, holding an array of
     * {"attributesValuesId": key} objects for that group's selected sub items. A selected group
     * with no selected sub items gets an empty array, and unselected groups are left out. It
     * returns null when there are no groups at all, and an entry whose put throws JSONException is
     * skipped after its stack trace is printed.
     */
    private JSONObject getSelectedAttributes() {

        if (resultListCategory == null || resultListCategory.size() == 0) {

            return null;
        }
        JSONObject object = new JSONObject();
        for (NarrowCategory category : resultListCategory) {
            if (category.is_selected) {
                JSONArray array = new JSONArray();
                List<NarrowCategory> list = category.subItemList;
                for (NarrowCategory subCategory : list) {
                    if (subCategory.is_selected) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("attributesValuesId", subCategory.key);
                            array.put(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
                try {
                    object.put(category.group, array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return object;
    }

    /**
     * The sort items are added to the header before its init() call, and tab clicks go to
     * mHScrollClick.
     */
    private void initHeaderScrollView() {
        mHeaderScroll = ((ProductNavigationScrollView) findViewById(R.id.navigation_scroll_view));
        mHeaderScroll.setOnItemClickListener(mHScrollClick);
        refreshHeaderScroll();
        mHeaderScroll.init();
    }

    private void initTitleView() {
        mTitleTv.setText(mTitle);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    /**
     * Fires both category requests for mCid; the tree request also passes 2.
     */
    private void loadCategories() {
        new CategorySecondThreeFloorZeusRequest(this).get(mCid);
        new CategoryTreeRequest(this).get(mCid, 2);
    }

    /**
     * Runs only with a category id and no filter groups yet. Because this branch requires
     * resultListCategory to be null, getSelectedAttributes returns null here and attrs stays null,
     * so the request carries no attribute filter and sorts by POPULARSORT.
     */
    private void loadPriceIntervals() {
        if (!TextUtils.isEmpty(mCid) && resultListCategory == null) {
            String attrs = null;
            JSONObject jsonObject = getSelectedAttributes();
            if (jsonObject != null) {
                attrs = jsonObject.toString();
            }
            new NarrowSearchRequest(this).get(mCid, 1, 20, attrs, POPULARSORT, false, null);
        }

    }

    /**
     * Rebuilds the list in a fixed order: Popular, Sales, Price, New. It clears any old list
     * first, so repeated calls do not duplicate tabs.
     */
    private void loadSortTypes() {
        if (sortItems == null) {
            sortItems = new ArrayList<>();
        } else {
            sortItems.clear();
        }
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Popular), POPULARSORT));
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.sortSales), SALES));
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.Price), PRICESORT));
        sortItems.add(new SysSortsRequest.SortItem(getString(R.string.New), NEWSORT));
    }

    private void performBackClick() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Each tab gets a width from the tab count: with 3 or fewer tabs each takes a third of the
     * screen, otherwise 0.2857 of it. With the 4 fixed tabs on a 1080 px screen, each is
     * (int)(0.2857 × 1080) = 308 px, so the row totals 1232 px and scrolls. The same LayoutParams
     * object is shared by every tab.
     */
    private void refreshHeaderScroll() {
        loadSortTypes();
        mHeaderScroll.removeAllViews();
        int i = sortItems.size();
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.height = (int) getResources().getDimension(R.dimen.dip_size_140px);
        if (i <= 3) {
            linearLayoutParams.width = (int) (0.3333D * AppUtil.getScreenWidth());
        } else {
            linearLayoutParams.width = (int) (0.2857D * AppUtil.getScreenWidth());
        }

        for (int j = 0; j < i; j++) {
            SysSortsRequest.SortItem item = sortItems.get(j);
            // Inflated without a parent, so the explicit LayoutParams set next decide its size.
            // Its id is the tab's index and its tag is its sort code.
            ViewGroup itemView = (ViewGroup) mInflater.inflate(R.layout.sort_h_item, null);
            itemView.setLayoutParams(linearLayoutParams);
            ((TextView) itemView.findViewById(R.id.name)).setText(item.text);
            itemView.setId(j);
            itemView.setTag(item.code);
            mHeaderScroll.addItemView(itemView);
        }
    }

    /**
     * The cid goes in through a setter and the count through the fragment arguments.
     * commitAllowingStateLoss lets the add go through even if it runs after state has been saved.
     */
    private void setWaterfallListFragment() {
        mListView = new ProductListReUIWaterfallFragment();
        mListView.setCid(mCid);
        Bundle args = new Bundle();
        args.putString(COUNT, mCount);
        mListView.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, mListView);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Keeps the activity's copy and the fragment's copy of the filter groups in step; passing null
     * clears both.
     */
    private void updataNarrowCategory(ArrayList<NarrowCategory> categories) {
        resultListCategory = categories;
        if (mListView != null) {
            mListView.updataNarrowCategory(categories);
        }
    }

    /**
     * Shows the active filter icon only when the list fragment reports a filter; the inactive icon
     * is used otherwise, including when there is no fragment.
     */
    private void updateNarrowIcon() {
        if (mRightBtn == null) {
            return;
        }
        if (mListView != null && mListView.isFilter()) {
            mRightBtn.setImageResource(R.drawable.narrow_search_active);
        } else {
            mRightBtn.setImageResource(R.drawable.narrow_search_inactive);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A filter result with categories replaces the groups and forces a reload, while a result
        // without a filter clears them. If have_filter is true but no categories come back, the
        // groups are left as they were. onRefresh then runs in every accepted case, picking up the
        // returned tree.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == RESULT_OK) {
            mCategoryTreeBeen = ((CategoryTreeBean) intent.getSerializableExtra("category_tree_been"));
            ArrayList categories = (ArrayList) intent.getSerializableExtra("result_data");
            boolean haveFilter = intent.getBooleanExtra("have_filter", false);
            if (haveFilter && categories != null) {
                updataNarrowCategory(categories);
                isRefrsh = true;
            }
            if (!haveFilter) {
                updataNarrowCategory(null);
            }

            onRefresh();
        }

    }

    @Override
    public void onClick(View view) {

        // The back button's id comes from com.ador.android.R, the same class onCreate uses to find
        // it.
        switch (view.getId()) {
            case com.ador.android.R.id.leftbutton:
                performBackClick();
                break;
            case R.id.titleText:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.narrwo_search:
                Intent intent = new Intent(this, NarrowSearchReUIFilterActivity.class);
                intent.putExtra("category_tree_been", mCategoryTreeBeen);
                intent.putExtra("result_data", resultListCategory);
                // The current tree and filter groups go to the filter screen, whose answer returns
                // to onActivityResult under REQUEST_CODE_FILTER.
                startActivityForResult(intent, REQUEST_CODE_FILTER);
                overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_tree_menu_reui_activity);
        mLeftBtn = ((ImageView) findViewById(com.ador.android.R.id.leftbutton));
        mRightBtn = ((ImageView) findViewById(R.id.narrwo_search));
        mTitleTv = ((TextView) findViewById(R.id.titleText));
        mAppbarLayout = ((AppBarLayout) findViewById(R.id.home_al));
        mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);
        // Restored values fall back to an empty string, but values taken from the intent stay null
        // when an extra is absent. The title and header views are initialized only after
        // findViewById has set their fields.
        if (savedInstanceState != null) {
            mCid = savedInstanceState.getString(CID, "");
            mTitle = savedInstanceState.getString(TITLE, "");
            mCount = savedInstanceState.getString(COUNT, "");
        } else {
            mCid = getIntent().getStringExtra(CID);
            mTitle = getIntent().getStringExtra(TITLE);
            mCount = getIntent().getStringExtra(COUNT);
        }
        initTitleView();
        initHeaderScrollView();
        loadPriceIntervals();
        loadCategories();
    }

    /**
     * Returns false for every key, so the event is reported as unhandled; only the first back
     * press, with a repeat count of 0, runs the back action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
            performBackClick();
        return false;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);
        // After recreation the FragmentManager has already restored the list fragment, so it is
        // looked up and reused instead of a second one being added. Only when none is found is a
        // new fragment created.
        if (savedInstanceState != null) {
            mListView = (ProductListReUIWaterfallFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        if (mListView != null) {
            mListView.setCid(mCid);
        } else {
            setWaterfallListFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three values are what onCreate reads back after recreation.
        outState.putString(CID, mCid);
        outState.putString(TITLE, mTitle);
        outState.putString(COUNT, mCount);
    }

    /**
     * The category is picked in this order: the tree's selected category, then its selected tree
     * item, then the tree's own cid; the title follows the same source. For example, with mCid
     * "10" and a selected category whose cid is "12", mCid becomes "12", the fragment gets the new
     * id, and the list reloads. mCid must be non-null here, and mListView must exist whenever a
     * reload is needed.
     */
    public void onRefresh() {

        updateNarrowIcon();
        String categoryId = mCid;
        if (mCategoryTreeBeen != null) {
            Category category = mCategoryTreeBeen.current_select_category;
            if (category != null) {
                categoryId = category.cid;
                mTitle = category.category_name;
            } else {
                CategoryTreeItem treeItem = mCategoryTreeBeen.current_select_treeitem;
                if (treeItem != null) {
                    categoryId = treeItem.cid;
                    mTitle = treeItem.category_name;
                } else {
                    categoryId = mCategoryTreeBeen.cid;
                    mTitle = mCategoryTreeBeen.category_name;
                }
            }
        }
        mTitleTv.setText(mTitle);
        if (!mCid.equals(categoryId)) {
            mCid = categoryId;
            mListView.setCid(mCid);
            isRefrsh = true;
        }
        if (isRefrsh) {
            mListView.loadListData(true);
            isRefrsh = false;
        }


    }

    @Override
    public void onSuccess(RequestType requestType, Object obj) {

        // A filter-group response is used only while no groups are held, so groups already set by
        // the filter screen are never overwritten. A non-empty list is stored without being sent
        // to the fragment, while an empty one clears both copies through updataNarrowCategory.
        switch (requestType) {
            case TYPE_CATEGORY_SECOND_THREE_FLOOR:
                List list = (List) obj;
                if (list == null || list.size() == 0) {

                    return;
                }
                break;
            case TYPE_NS_DETAIL_GET:
                if (resultListCategory != null) {
                    // nothing to do in here
                } else if (obj != null && obj instanceof NarrowSearchResult) {
                    NarrowSearchResult narrowSearchResult = (NarrowSearchResult) obj;
                    ArrayList<NarrowCategory> categories = narrowSearchResult.resultList;
                    if (categories != null && categories.size() > 0) {
                        resultListCategory = categories;
                    } else {
                        updataNarrowCategory(null);
                    }
                }
                break;

            case TYPE_CATEGORIES_TREE_GET:
                // Stores the tree so the filter screen and onRefresh can use it.
                mCategoryTreeBeen = ((CategoryTreeBean) obj);
                break;

            default:
                break;
        }

    }

    public void showAppBarLayout() {
        // Expands the app bar when asked to.
        mAppbarLayout.setExpanded(true);
    }
}
