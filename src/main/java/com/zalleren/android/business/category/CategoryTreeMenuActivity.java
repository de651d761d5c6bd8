/*
 * Shows a category's product list. It reads a category id, title, count and preselected tag ids
 * from saved state or the launching intent, opens the same category in ProductListActivity and
 * calls finish(), while still building its own layout. That layout hosts a
 * CategoryTreeMenuWaterfallFragment as the list. It also fires requests for the category path,
 * slim banner, new-user banner, category coupon and narrow-search filter groups, whose replies are
 * handled in onSuccess and onFailure by RequestType. Sort choices from the popup and the price
 * toggle, and filter choices from the filter screens (by activity result or EventBus), all end in
 * a sort or category update on the fragment followed by a list reload. resultListCategory holds
 * the shared filter groups, and mCurrentSelectIndex with mIsPriceUp hold the sort state.
 */
package com.zalleren.android.business.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.telnedor.litbcore.glide.EzGlide;
import com.telnedor.litbcore.glide.config.GlideConfigBuilder;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.search.NarrowSearchFilterActivity;
import com.zalleren.android.business.search.NarrowSearchFilterActivityV2;
import com.zalleren.android.business.search.SearchActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CategoryCoupon;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.NewSortModel;
import com.zalleren.android.model.ProductTag;
import com.zalleren.android.model.SlimBanner;
import com.zalleren.android.request.GetCouponFromCampainKey;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.advertisement.AdvertisementRequest;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.category.CategoryCouponRequest;
import com.zalleren.android.request.narrowSearch.NarrowSearchRequest;
import com.zalleren.android.request.promotion.SlimBannerByCatetoryRequest;
import com.zalleren.android.request.system.SysSortsRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.CategoryTreeMenuWaterfallFragment;
import com.zalleren.android.ui.view.CategoryCouponDialog;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.view.NewFlashSaleDetailPopupWindow;
import com.zalleren.android.ui.view.fliptimerview.CountDownClock;
import com.zalleren.android.ui.widget.AutoHideableViewHelper;
import com.zalleren.android.ui.widget.HomeAnimTools.HomeAnimTools;
import com.zalleren.android.ui.widget.HomeAnimTools.scroll_controller.HomeAnimBuilder;
import com.zalleren.android.ui.widget.HomeTopNavigationScrollView;
import com.zalleren.android.ui.widget.ProductNavigationScrollView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the sort bar, filter button, banners and coupon entry above a waterfall list
 * fragment. It is the click listener for its own views and receives the replies of the requests it
 * builds with itself as the callback.
 */
public class CategoryTreeMenuActivity extends SwipeBackBaseActivity
        implements View.OnClickListener {
    /**
     * Whether the list fragment shows product tags. It comes from BUNDLE_KEY_SHOW_TAGS in the
     * intent or saved state and is passed to the fragment in setWaterfallListFragment.
     */
    public boolean mShowTags = false;
    /**
     * Request code for the legacy NarrowSearchFilterActivity; its result is read in
     * onActivityResult.
     */
    public final static int REQUEST_CODE_PRICEiNTERVAL = 120;
    /**
     * Keys shared by the launching intent and the saved-state bundle, so a recreated activity
     * restores the same values it was started with.
     */
    public final static String CID = "cid";
    public final static String TITLE = "title";
    public final static String COUNT = "count";
    public final static String SELECTED_TAG_IDS = "selected_tag_ids";
    public final static String BUNDLE_KEY_SHOW_TAGS = "bundle_key_show_tags";

    public TextView mTitleTv;
    public RelativeLayout mMainTitleBar;

    public ProductNavigationScrollView mHeaderScroll;
    public CategoryTreeMenuWaterfallFragment mListView;
    /**
     * mCid drives every request made here. mTitle is the title-bar text and the source of the
     * category name used in log paths.
     */
    public String mCid, mTitle;
    public String mCount;
    /**
     * Category ancestry from the path reply, appended in onSuccess and handed to the fragment; its
     * first entry also supplies mTopCategoryId.
     */
    public ArrayList<CategoryPath> mCategoryPath = new ArrayList<>();

    /**
     * price sort,default is price up
     */
    public boolean mIsPriceUp = true;
    public boolean mEnableA04914 = false;
    public boolean mEnableA04944 = false;

    public ImageView mRightButton;
    public TextView mFilterTv;
    public RelativeLayout mMiddleView;

    public TextView mNewSortTv;
    public ImageView mNewSortIv;

    public ImageView mPriceUpIv, mPriceDownIv;
    public RelativeLayout mNewSortView;
    public TextView mNewPriceTv;
    /**
     * Index into newSortItems of the active popup sort. A value equal to newSortItems.size() (3
     * after initNewSortItems) means the price toggle is active instead.
     */
    public int mCurrentSelectIndex;
    public NewFlashSaleDetailPopupWindow mPopupWindow;
    public ArrayList<NewSortModel> newSortItems;
    public CustomMarqueeTextView mSlimBanner;
    public RelativeLayout mBannerLayout;



    public AppCompatImageView ivNewuserBanner;

    public GlideImageLoader mImageLoader;

    /**
     * Countdown-style banner views, used only when mEnableA04914 is on; otherwise mBannerLayout
     * and mSlimBanner show the banner text.
     */
    public RelativeLayout mNewSlimBannerRl;
    public ImageView mNewSlimBannerBg;
    public CountDownClock mNewSlimBannerClock;
    public TextView mNewSlimBannerTv;

    /**
     * Handler for the header scroll's sort items; each item's tag is a sort code set in
     * refreshHeaderScroll. Price, sales and new sorts hide the category block unless the fragment
     * is in palace format. The generic price code is resolved into the up or down code from the
     * header's own isPriceUp before the list reloads.
     */
    public HomeTopNavigationScrollView.OnItemClickListener mHScrollClick =
            new HomeTopNavigationScrollView.OnItemClickListener() {
                @Override
                public void onItemClickListener(HorizontalScrollView view, View itemView) {
                    if (mListView != null) {
                        String sort = (String) itemView.getTag();
                        mCanShowCategories = !(PRICESORT.equalsIgnoreCase(sort)
                                || SALES.equalsIgnoreCase(sort)
                                || NEWSORT.equalsIgnoreCase(sort));
                        if(mListView != null && mListView.isPalaceFortmat()){
                            mCanShowCategories =true;
                        }
                        // Example: PRICESORT with the header's isPriceUp true becomes PRICEUPSORT.
                        // The relevance, popular and new branches leave the code unchanged.
                        if (sort.equalsIgnoreCase(PRICESORT)) {
                            if (mHeaderScroll.isPriceUp) {
                                sort = PRICEUPSORT;
                            } else {
                                sort = PRICEDOWNSORT;
                            }
                        } else if (sort.equalsIgnoreCase(RELEVANCESORT) || sort.equalsIgnoreCase
                                (POPULARSORT)) {

                        } else if (sort.equalsIgnoreCase(NEWSORT)) {

                        }
                        // The sort is set before loadListData(true) so the reload uses it.
                        // Categories reload only when no filter is active and mCanShowCategories
                        // allows it.
                        mListView.updataSort(sort, 0);
                        mListView.loadListData(true);
                        // 显示类别
                        if ((!mListView.isFilter()) && canShowCategories()) {
                            mListView.loadCategoryData();
                        }
                    }
                }
            };

    /**
     * Sort codes sent to the fragment. PRICESORT is only a header tag and is resolved into
     * PRICEUPSORT or PRICEDOWNSORT before it reaches updataSort.
     */
    public final static String PRICEDOWNSORT = "4d";
    public final static String PRICEUPSORT = "4a";
    public final static String PRICESORT = "4";
    public final static String POPULARSORT = "6d";
    public final static String RELEVANCESORT = "2d";

    public final static String SALES = "7d";
    public final static String NEWSORT = "5d";

    /**
     * Source type passed to ProductListActivity and to the legacy filter screen as from_type.
     */
    public static final String TYPE_CATEGORY = "category_type";
    /**
     * Set to false by the sorts that hide the category block; it gates loadCategoryData after each
     * reload.
     */
    public boolean mCanShowCategories = true;


    /**
     * Current narrow-search filter groups, shared by the filter screens, the fragment and
     * getSelectedAttributes. It stays null until a reply with groups arrives, and
     * loadPriceIntervals and the TYPE_NS_DETAIL_GET branch act only while it is null.
     */
    public ArrayList<NarrowCategory> resultListCategory;
    public ArrayList<SysSortsRequest.SortItem> sortItems;

    public boolean canShowCategories() {
        return mCanShowCategories;
    }

    /**
     * Launch time of NarrowSearchFilterActivityV2. It is appended to the change event name, so
     * onMessageEvent accepts only events from that launch.
     */
    public long mStartFilterTime;

    /**
     * Id of the first category path entry, appended to the logged filter string as top_category.
     */
    public String mTopCategoryId;


    /**
     * Finishes with a slide-to-the-right transition; shared by the back key and the left title
     * button.
     */
    private void performBackClick() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim
                .push_right_out);
    }

    /**
     * Only the first back-key press of a hold (repeat count 0) closes the screen. Every key, back
     * included, returns false, and super.onKeyDown is not called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            performBackClick();
        }
        return false;
    }

    /**
     * Releases the sort list and the auto-hide helper, and unregisters from EventBus to match the
     * register call at the end of onCreate.
     */
    @Override
    public void onDestroy() {
        if (sortItems != null) {
            sortItems.clear();
            sortItems = null;
        }

        if (mAutoHideViewHelper != null) {
            mAutoHideViewHelper.releaseResource();
            mAutoHideViewHelper = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public LinearLayout mNewFilterRl;

    /**
     * 初始化titlebar
     */
    private void initTitleView() {
        // An empty title leaves the layout's default title text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(this);
        mTitleTv.setOnClickListener(this);
        // The filter row starts hidden and becomes visible only when a TYPE_NS_DETAIL_GET reply
        // carries filter groups.
        mNewFilterRl = (LinearLayout) findViewById(R.id.filter_rl);
        mMiddleView = (RelativeLayout) findViewById(R.id.middleView);
        mRightButton = (ImageView) findViewById(R.id.new_sort_filter_ic);
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.INVISIBLE);
        mNewFilterRl.setOnClickListener(this);
        mNewFilterRl.setVisibility(View.GONE);
        // The middle area's height is forced to the dip_size_94px dimension, overriding the layout
        // file.
        ViewGroup.LayoutParams lp = mMiddleView.getLayoutParams();
        lp.height = (int) getResources().getDimension(R.dimen.dip_size_94px);
        mMiddleView.setLayoutParams(lp);
    }

    /**
     * Binds mHScrollClick to the header scroll and fills it before calling its init.
     */
    private void initHeaderScrollView() {
        mHeaderScroll = (ProductNavigationScrollView) findViewById(R.id.navigation_scroll_view);
        mHeaderScroll.setOnItemClickListener(mHScrollClick);
        refreshHeaderScroll();
        mHeaderScroll.init();
    }

    /**
     * Rebuilds the header items from loadSortTypes, which always yields four entries, so the
     * quarter-screen width applies. On a 1080 px screen each item is 270 px wide. Three or fewer
     * items would get a third of the screen, and more than four about two sevenths. Each item's
     * view id is its index, and its tag is the sort code read back by mHScrollClick.
     */
    private void refreshHeaderScroll() {
        loadSortTypes();
        mHeaderScroll.removeAllViews();
        int count = sortItems.size();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = (int) getResources().getDimension(R.dimen.dip_size_140px);
        if (count <= 3) {
            layoutParams.width = (int) ((double) (AppUtil.getScreenWidth()) * (0.3333));
        } else if (count == 4) {
            layoutParams.width = (int) ((double) (AppUtil.getScreenWidth()) * (0.25));
        } else {
            layoutParams.width = (int) ((double) (AppUtil.getScreenWidth()) * (0.2857));
        }
        // All items share one LayoutParams instance, so the width chosen above applies to every
        // item.
        for (int index = 0; index < count; index++) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout
                    .sort_h_item, null);
            viewGroup.setLayoutParams(layoutParams);
            TextView titleView = (TextView) viewGroup.findViewById(R.id.name);
            SysSortsRequest.SortItem sortItem = sortItems.get(index);
            viewGroup.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            viewGroup.findViewById(R.id.divider_view).setVisibility(View.GONE);
            viewGroup.findViewById(com.ador.android.R.id.bottom_line).setVisibility(View.GONE);
            titleView.setText(sortItem.text);
            viewGroup.setId(index);
            viewGroup.setTag(sortItem.code);
            mHeaderScroll.addItemView(viewGroup);
        }
    }

    /**
     * Points the fragment at cid and reloads from the first page; nothing happens before the
     * fragment exists.
     */
    private void refreshList(String cid) {
        if (null != mListView) {
            mListView.setCategoryId(cid);
            mListView.loadListData(true);
            if ((!mListView.isFilter()) && canShowCategories()) {
                mListView.loadCategoryData();
            }
        }
    }

    /**
     * Reuses the list when present, so repeated refreshes don't grow it. The order Popular, Sales,
     * Price, New becomes the header order.
     */
    private void loadSortTypes() {
        if (sortItems == null) {
            sortItems = new ArrayList<>();
        } else {
            sortItems.clear();
        }
        SysSortsRequest.SortItem sortItem = new SysSortsRequest.SortItem(getString(R.string
                .Popular), POPULARSORT);
        sortItems.add(sortItem);

        sortItem = new SysSortsRequest.SortItem(getString(R.string.sortSales), SALES);
        sortItems.add(sortItem);

        sortItem = new SysSortsRequest.SortItem(getString(R.string.Price), PRICESORT);
        sortItems.add(sortItem);

        sortItem = new SysSortsRequest.SortItem(getString(R.string.New), NEWSORT);
        sortItems.add(sortItem);
    }

    /**
     * Helpers for the title bar's scroll-driven motion. mOnWaterfallScrollChangeListener is the
     * listener currently attached to the list, kept so it can be removed.
     */
    public AutoHideableViewHelper mAutoHideViewHelper;
    public HomeAnimBuilder mAnimBuilder;
    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnWaterfallScrollChangeListener;

    /**
     * Swaps the waterfall scroll listener that moves the title bar. The old listener is removed
     * first, so repeated calls from the banner reply and the countdown end never stack listeners.
     * The tracked height is the title bar plus a banner allowance: the 174px dimension with
     * mEnableA04914, the 140px one otherwise, or the title bar alone when canAutoHide is false. It
     * uses mListView, so it is first called in onPostCreate.
     */
    private void initAutoHideView(boolean canAutoHide) {
        if (canAutoHide) {
            if (null != mOnWaterfallScrollChangeListener)
                mListView.removeScrollChangeListener(mOnWaterfallScrollChangeListener);
            if (mEnableA04914) {
                mAnimBuilder = HomeAnimTools.setupMotionControl(mMainTitleBar).viewHeight(
                        (int)getResources().getDimension(R.dimen.title_bar_height) + (int)getResources().getDimension(R.dimen
                                .dip_size_174px));
            } else {
                mAnimBuilder = HomeAnimTools.setupMotionControl(mMainTitleBar).viewHeight(
                        (int)getResources().getDimension(R.dimen.title_bar_height) + (int)getResources().getDimension(R.dimen
                                .dip_size_140px));
            }


            mOnWaterfallScrollChangeListener = mAnimBuilder.build();
            mListView.addScrollChangeListener(mOnWaterfallScrollChangeListener);
        } else {
            if (null != mOnWaterfallScrollChangeListener)
                mListView.removeScrollChangeListener(mOnWaterfallScrollChangeListener);
            mAnimBuilder = HomeAnimTools.setupMotionControl(mMainTitleBar)
                    .viewHeight((int) getResources().getDimension(R.dimen.title_bar_height));

            mOnWaterfallScrollChangeListener = mAnimBuilder.build();
            mListView.addScrollChangeListener(mOnWaterfallScrollChangeListener);
        }
    }

    /**
     * Popup sort choices. Price is left out because it has its own toggle, which is why an index
     * equal to the size stands for price.
     */
    private void initNewSortItems() {

        if (newSortItems == null) {
            newSortItems = new ArrayList<>();
        } else {
            newSortItems.clear();
        }

        NewSortModel sortModel = new NewSortModel(getString(R.string.Popular), POPULARSORT, 0, 0);
        newSortItems.add(sortModel);
        sortModel = new NewSortModel(getString(R.string.sortSales), SALES, 0, 0);
        newSortItems.add(sortModel);
        sortModel = new NewSortModel(getString(R.string.New), NEWSORT, 0, 0);
        newSortItems.add(sortModel);
    }

    public ImageView mBackToHome;

    /**
     * State comes from savedInstanceState when recreating, where missing keys become empty
     * strings. Otherwise it comes from the intent, where missing extras stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mCid = savedInstanceState.getString(CID, "");
            mTitle = savedInstanceState.getString(TITLE, "");
            mCount = savedInstanceState.getString(COUNT, "");
            mSelectedTagIds = savedInstanceState.getString(SELECTED_TAG_IDS, "");
            mShowTags = savedInstanceState.getBoolean(BUNDLE_KEY_SHOW_TAGS, false);
        } else {
            mCid = getIntent().getStringExtra(CID);
            mTitle = getIntent().getStringExtra(TITLE);
            mCount = getIntent().getStringExtra(COUNT);
            mSelectedTagIds = getIntent().getStringExtra(SELECTED_TAG_IDS);
            mShowTags = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_TAGS, false);
        }

        // The category is opened in ProductListActivity and finish() is called. The setup below
        // still runs, because finish() only schedules the activity to close.
        ProductListActivity.Companion.openCategoryActivity(this,mCid,mTitle,TYPE_CATEGORY);
        finish();

        setContentView(R.layout.category_tree_menu_activity);
        // Keeps the coupon entry hidden even when a valid coupon arrives; see TYPE_CATEGORY_COUPON
        // in onSuccess.
        mCouponLayoutEnabled = false;

        mBannerLayout = findViewById(R.id.bannerlayout);
        mSlimBanner = findViewById(R.id.slim_banner);

        ivNewuserBanner = findViewById(R.id.iv_newuser_banner);
        mImageLoader = new GlideImageLoader(this);

        mNewSortView = (RelativeLayout) findViewById(R.id.new_navigation_view);
        mNewSortTv = findViewById(R.id.sort_tv);
        mNewSortTv.setOnClickListener(this);

        mNewSortIv = findViewById(R.id.new_arrow_ic);
        mNewPriceTv = findViewById(R.id.new_sort_price_tv);
        mNewPriceTv.setOnClickListener(this);

        mPriceDownIv = findViewById(R.id.left_down_iv);
        mPriceUpIv = findViewById(R.id.right_up_iv);
        mBackToHome = findViewById(R.id.back_to_home);

        // The back-to-home button appears only when BaseActivity.mActivities holds five or more
        // entries.
        if (BaseActivity.mActivities.size() >= 5) {
            mBackToHome.setVisibility(View.VISIBLE);
            mBackToHome.setOnClickListener(this);
        }else {
            mBackToHome.setVisibility(View.GONE);
        }

        mTitleTv = (TextView) findViewById(R.id.titleText_featureB);
        findViewById(R.id.titleText).setVisibility(View.GONE);
        mFilterTv = findViewById(R.id.new_sort_filter_tv);
        mTitleTv.setVisibility(View.VISIBLE);
        mMainTitleBar = (RelativeLayout) findViewById(R.id.main_top_title);

        // Caps the marquee banner at 90% of screen width, for example 972 px on a 1080 px screen.
        mSlimBanner.setMaxWidth((int) ((double) (AppUtil.getScreenWidth()) * 0.9));

        mNewSlimBannerRl = findViewById(R.id.new_slim_banner);
        mNewSlimBannerRl.setVisibility(View.GONE);
        mNewSlimBannerBg = findViewById(R.id.bg_img);
        mNewSlimBannerTv = findViewById(R.id.slim_banner_tv);
        mNewSlimBannerClock = findViewById(R.id.timerProgramCountdown);

        mCouponLl = findViewById(R.id.coupon_ll);
        mCouponIv = findViewById(R.id.coupon_iv);

        mCouponLl.setVisibility(View.GONE);
        // These requests start before the fragment exists. The category path reply is kept in
        // mCategoryPath, so a fragment created later still receives it.
        loadCatePath(mCid);
        loadSlimBanner(mCid);
        loadNewUserBanner(mCid);
        loadCategoryCoupon(mCid);


        initTitleView();
        // The header scroll is hidden; sorting goes through the popup sort label and the price
        // toggle instead.
        findViewById(R.id.navigation_scroll_view).setVisibility(View.GONE);

        initNewSortItems();
        // Fetches filter groups only while resultListCategory is null.
        loadPriceIntervals();

        mNewSortView.setVisibility(View.VISIBLE);
        mPopupWindow = new NewFlashSaleDetailPopupWindow(this);
        // Popup callbacks. onSortSelect ignores out-of-range indexes. Otherwise it records the
        // index in both this activity and the popup, shows the choice's name, restyles the bar,
        // sets the sort and reloads.
        mPopupWindow.setPopupWindowListener(new NewFlashSaleDetailPopupWindow
                .NewSortPopupWindowClickListener() {
            @Override
            public void onItemClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onSortSelect(int selectIndex) {
                if (selectIndex < newSortItems.size()) {

                    String sort = newSortItems.get(selectIndex).code;
                    mCurrentSelectIndex = selectIndex;
                    mPopupWindow.mSortItemSelectIndex = mCurrentSelectIndex;
                    mNewSortTv.setText(newSortItems.get(selectIndex).name);
                    mFilter = newSortItems.get(selectIndex).name;
                    updateSortItemStatus();
                    mListView.updataSort(sort, 0);
                    // Popular keeps categories visible, while sales and new hide them. Unlike
                    // mHScrollClick, this path does not check palace format.
                    mCanShowCategories = !(PRICESORT.equalsIgnoreCase(sort)
                            || SALES.equalsIgnoreCase(sort)
                            || NEWSORT.equalsIgnoreCase(sort));
                    mListView.loadListData(true);
                    if ((!mListView.isFilter()) && canShowCategories()) {
                        mListView.loadCategoryData();
                    }
                }
            }
        });

        // On dismiss the arrow points down. It is highlighted when a popup sort is active and
        // plain when the price toggle is active (index equal to size).
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCurrentSelectIndex < newSortItems.size()) {
                    mNewSortIv.setImageResource(R.drawable.new_arrow_d_selected);
                } else {
                    mNewSortIv.setImageResource(R.drawable.new_arrow_d_unselect);
                }
            }
        });

        // With both switches off, onClick opens the legacy NarrowSearchFilterActivity and slim
        // banners use mBannerLayout with a 140px holder.
        mEnableA04944 = false;
        mEnableA04914 = false;

        // Registration is balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * The list fragment is created here, after onCreate has built the views it relies on.
     * initAutoHideView must follow setWaterfallListFragment because it uses mListView, and the 0
     * passed in leaves only the base top margin.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setWaterfallListFragment();
        setFrgContentMarginTopTitleBarHeight(0);
        initAutoHideView(false);
    }

    /**
     * Passes the state read in onCreate to a new fragment. The category path is passed only if its
     * reply has already arrived; otherwise onSuccess passes it later. The header placeholders are
     * added before the commit, and commitAllowingStateLoss lets the commit proceed even after
     * state was saved.
     */
    private void setWaterfallListFragment() {
        mListView = new CategoryTreeMenuWaterfallFragment();
        mListView.setCid(mCid);
        mListView.setCategoryName(mTitle);
        mListView.setSelectedTagIds(mSelectedTagIds);
        mListView.showTags(mShowTags);
        if (mCategoryPath.size() > 0)
            mListView.setmPathList(mCategoryPath);
        Bundle args = new Bundle();
        args.putString(COUNT, mCount);
        mListView.setArguments(args);

        initPlaceholderHeaderView();

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.fragment_container, mListView);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Label of the last chosen sort: the popup item's name, or "price" for the price toggle.
     */
    public String mFilter;

    public RelativeLayout mSlimBannerHolder;

    /**
     * Adds two list headers so the first rows sit below the overlaid title bar. One is a blank
     * view of title-bar height; the other is a placeholder whose slim-banner holder stays hidden
     * until a banner arrives.
     */
    private void initPlaceholderHeaderView() {
        if (mListView == null) {
            return;
        }

        View view = new View(this);
        int h = (int) getResources().getDimension(R.dimen.title_bar_height);
        view.setLayoutParams(new PLA_AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));

        mListView.addListHeaderView(view);

        view = LayoutInflater.from(this).inflate(R.layout.layout_listview_placeholder, null);
        mSlimBannerHolder = view.findViewById(R.id.slim_banner_holder);
        mListView.addListHeaderView(view);
        mSlimBannerHolder.setVisibility(View.GONE);
    }


    /**
     * Built from the legacy filter result. mTag becomes "tag" when a tag was selected, mNotTag
     * becomes "notTag" when another attribute was, and filterStr is the joined query without its
     * trailing '&'.
     */
    public String mTag = "";
    public String mNotTag = "";
    public String filterStr = "";

    /**
     * Receives filter changes from the V2 filter screen. The event name must end with
     * mStartFilterTime: with a launch time of 12345, only
     * "busevent_msg_narrowsearch_filter_change12345" matches. It stores the new groups, reads the
     * expanded-parent ids, asks for updated filter groups and refreshes the list.
     */
    @Subscribe
    public void onMessageEvent(BusEvent busEvent) {
        if (busEvent != null) {
            String msg = busEvent.getEventContent();
            Object object = busEvent.getData();


            if (("busevent_msg_narrowsearch_filter_change" + mStartFilterTime).equals(msg)) {
                ArrayList<NarrowCategory> categories = (ArrayList<NarrowCategory>)object;
                if (categories != null) {
                    updataNarrowCategory(categories);
                }

                // A failing cast of the expanded-parent data is only logged, leaving the previous
                // value in place.
                try {
                    mCurrentExpandedSelectedParents = (String) busEvent.getData("key_busevent_data_selectedexpanded_parents");
                }catch (Exception e) {
                    e.printStackTrace();
                }

                uploadNarrowSearchAttributes(mListView.getSelectedTagIds());

                onRefresh();
            }
        }
    }

    /**
     * Expanded parent ids from the last V2 filter event, sent with the next update request; null
     * until such an event arrives.
     */
    public String mCurrentExpandedSelectedParents = null;
    /**
     * Builds the selected attributes as JSON keyed by group. A selected group "color" with a
     * selected item key "red" gives {"color":[{"attributesValuesId":"red"}]}. Groups that are not
     * selected or not isNormal() are skipped, and a selected group with no selected items gets an
     * empty array. It returns null when no groups are loaded.
     */
    private JSONObject getSelectedAttributes() {
        if (resultListCategory == null || resultListCategory.size() == 0) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        for (NarrowCategory category : resultListCategory) {

            if (category.is_selected && category.isNormal()) {
                JSONArray jsonArray = new JSONArray();
                for (NarrowCategory category_sub : category.subItemList) {
                    if (category_sub.is_selected) {
                        JSONObject jsonObject_sub = new JSONObject();
                        try {
                            jsonObject_sub.put("attributesValuesId", category_sub.key);
                            jsonArray.put(jsonObject_sub);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    jsonObject.put(category.group, jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return jsonObject;
    }

    /**
     * Asks for refreshed filter groups under TYPE_NS_DETAIL_UPDATE: first page of 20, the same
     * "6d" code as POPULARSORT, plus the selected attributes, expanded parents and tag ids.
     * onSuccess and onFailure handle that type. Nothing is sent without a category id.
     */
    public void uploadNarrowSearchAttributes(String selectedTagIds) {

        if (TextUtils.isEmpty(mCid)) return;

        JSONObject selectedAttributes = getSelectedAttributes();
        String atrsStr = selectedAttributes != null ? selectedAttributes.toString() : null;

        NarrowSearchRequest narrowSearchRequest = new NarrowSearchRequest
                (RequestType.TYPE_NS_DETAIL_UPDATE, this);
        narrowSearchRequest.setCurrentExpandedIds(mCurrentExpandedSelectedParents);
        narrowSearchRequest.get(mCid, 1, 20, atrsStr,"6d",false, null,selectedTagIds);
    }

    /**
     * Stores the same five values that onCreate reads back, under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString(CID, mCid);
            outState.putString(TITLE, mTitle);
            outState.putString(COUNT, mCount);
            outState.putString(SELECTED_TAG_IDS, mSelectedTagIds);
            outState.putBoolean(BUNDLE_KEY_SHOW_TAGS, mShowTags);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Every resume sends a GA screen view and a Firebase view_item_list event carrying the
     * category id.
     */
    @Override
    public void onResume() {
        super.onResume();
        Track.getSingleton().GAScreenTrack(40, "view_item_list");
        Bundle bundle = new Bundle();
        bundle.putString("item_category", mCid);
        Track.getSingleton().sendFireBaseEvent("view_item_list", bundle);
    }


    /**
     * Handles two results: the legacy filter screen, and a login started from the coupon dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PRICEiNTERVAL) {
            if (resultCode == Activity.RESULT_OK) {
                // The legacy filter returns the whole group list under result_price. It replaces
                // resultListCategory, and the list reloads before the log string is built.
                ArrayList<NarrowCategory> priceIntervalArea = (ArrayList<NarrowCategory>) data
                        .getSerializableExtra("result_price");
                if (priceIntervalArea != null) {
                    updataNarrowCategory(priceIntervalArea);
                }

                onRefresh();

                // The filter log fields are rebuilt from scratch for each result.
                StringBuilder filterStringBuilder = new StringBuilder();
                mTag = "";
                mNotTag = "";
                filterStr = "";
                // priceIntervalArea is iterated only when the extra was present. Tag groups add
                // "tag=key_tagid&", and other groups add "a=group_key&" for each selected
                // sub-item.
                if (priceIntervalArea != null)
                for (NarrowCategory itemCategory : priceIntervalArea) {
                    if (itemCategory.is_tag) {
                        for (NarrowCategory itemTag : itemCategory.subItemList) {
                            if (itemTag.is_selected) {
                                filterStringBuilder.append("tag").append("=")
                                        .append(itemTag.key).append("_").append(itemTag.tag_id).append("&");
                                mTag = "tag";
                            }
                        }
                    } else {
                        for (NarrowCategory itemfilter : itemCategory.subItemList) {
                            if (itemfilter.is_selected) {
                                filterStringBuilder.append("a=").append(itemCategory.group)
                                        .append("_").append(itemfilter.key).append("&");
                                mNotTag = "notTag";
                            }
                        }
                    }

                }
                // The top category is appended whenever it is known, so filterStr can be non-empty
                // with nothing selected. A selected tag key "k" with id 7 and top category 9 gives
                // "tag=k_7&top_category=9".
                if (!TextUtils.isEmpty(mTopCategoryId)) {
                    filterStringBuilder.append("top_category=").append(mTopCategoryId).append("&");
                }

                if(filterStringBuilder.length()>0){
                filterStr = filterStringBuilder.toString().substring(0, filterStringBuilder
                        .toString().length() - 1);
                }

                // Spaces in the title become underscores, so "Evening Dresses" is logged as
                // "Evening_Dresses".
                String mCategoryNameStr = "";
                if (!TextUtils.isEmpty(mTitle)) {
                    mCategoryNameStr = mTitle.replace(" ", "_");
                }

                // There are three log paths. An empty filterStr logs only the category. Tags
                // without other attributes log a category path with the query. Anything else,
                // including only a top category, logs a narrow path and also passes the filter to
                // the fragment.
                if(TextUtils.isEmpty(filterStr)){
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s",mCategoryNameStr,
                            mCid,"");
                }else if(!TextUtils.isEmpty(mTag) && TextUtils.isEmpty(mNotTag)){
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("c/%s_%s?%s",mCategoryNameStr,
                            mCid,filterStr);
                }else{
                    mListView.setFilterTag(filterStr,mCategoryNameStr);
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("narrow/%s_%s?%s", mCategoryNameStr,
                            mCid, filterStr);
                }

            }
        }else if(requestCode == REQUEST_CODE_CATEGORY_COUPON){
            if (resultCode == Activity.RESULT_OK) {
                boolean isFromCategoryCoupon = false;
                if(data != null && data.hasExtra("from_category_coupon")){
                    isFromCategoryCoupon = data.getBooleanExtra("from_category_coupon",false);
                }
                if(isFromCategoryCoupon){
                    getCoupon();
                }else{
                    if(mCouponLl != null){
                        mCouponLl.setVisibility(View.GONE);
                    }
                    ToastUtil.showMessageDelay(getApplicationContext(), R.string
                            .coupon_new_user_only_tip, 1, 2000L);
                }

            }
        }
    }

    /**
     * Request code that the coupon dialog's get-now action hands to AppUtil.jumpLoginForResult.
     */
    public static final int REQUEST_CODE_CATEGORY_COUPON = 121;

    /**
     * Gate for showing the coupon entry; onCreate sets it to false before any request is sent.
     */
    public boolean mCouponLayoutEnabled;
    public LinearLayout mCouponLl;
    public ImageView mCouponIv;
    public CategoryCouponDialog mCateCouponDialog;
    /**
     * Latest coupon from the coupon reply, read by getCoupon and the claim success toast.
     */
    public CategoryCoupon mCoupon;

    /**
     * Sets the list container's top margin to the dip_size_100px dimension plus height. With that
     * dimension at 150 px and a banner height of 305, the margin is 455. The container's layout
     * params must be RelativeLayout params.
     */
    public void setFrgContentMarginTopTitleBarHeight(int height) {
        int h = (int) getResources().getDimension(R.dimen.dip_size_100px) + height;

        View view = findViewById(R.id.fragment_container);
        if (view != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin = h;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Skips the request when the id is empty.
     */
    private void loadCategoryCoupon(String mCid) {
        if(AppUtil.isEmptyString(mCid)){
            return;
        }

        CategoryCouponRequest couponRequest = new CategoryCouponRequest(this);
        couponRequest.get(mCid);
    }

    /**
     * Runs only with a category id and no groups yet. Because resultListCategory is null at that
     * point, getSelectedAttributes returns null and no attributes are sent. "6d" is the same value
     * as POPULARSORT.
     */
    private void loadPriceIntervals() {
        if (!TextUtils.isEmpty(mCid)) {
            if (resultListCategory == null) {
                JSONObject selectedAttributes = getSelectedAttributes();
                String atrsStr = selectedAttributes != null ? selectedAttributes.toString()
                        : null;

                NarrowSearchRequest narrowSearchRequest = new NarrowSearchRequest(this);
                narrowSearchRequest.get(mCid, 1, 20, atrsStr, "6d", false, null);
            }
        }
    }

    /**
     * Sends cid as it is, without the empty check the coupon request makes.
     */
    private void loadSlimBanner(String cid) {
        SlimBannerByCatetoryRequest request = new SlimBannerByCatetoryRequest(this);
        request.get(cid);
    }

    /**
     * Requests the new-user banner for a fixed position id and this category.
     */
    private void loadNewUserBanner(String cid) {
        AdvertisementRequest request = new AdvertisementRequest(this);
        request.setPositionId("8532");
        request.get(cid);
    }

    /**
     * Preselected tag ids from the intent or saved state. A tag is marked selected when its id's
     * text occurs in this string.
     */
    public String mSelectedTagIds;
    private void loadCatePath(String mCid) {
        CategoriesPathRequest categoriesPathRequest = new CategoriesPathRequest(this);
        categoriesPathRequest.get(mCid);
    }

    /**
     * Dispatches every click target registered in this activity by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Either title view opens search scoped to this category.
            case R.id.titleText:
            case R.id.titleText_featureB:
                Intent search = new Intent(this, SearchActivity.class);
                search.putExtra("search_category_id",mCid);
                startActivity(search);
                break;
            case com.ador.android.R.id.leftbutton:
                performBackClick();
                break;
            // The first tap on the price toggle selects price in the current direction; each
            // further tap while price is active flips it. From popup index 1, a tap sets the index
            // to 3 and sorts by PRICEUPSORT, and a second tap flips to PRICEDOWNSORT. Price
            // sorting always hides categories.
            case R.id.new_sort_price_tv:
                if (null == newSortItems) {
                    return;
                }
                if (mCurrentSelectIndex == newSortItems.size()) {
                    mIsPriceUp = !mIsPriceUp;
                }
                mCurrentSelectIndex = newSortItems.size();
                updateSortItemStatus();
                mNewSortIv.setImageResource(R.drawable.new_arrow_d_unselect);
                mListView.updataSort(mIsPriceUp ? PRICEUPSORT : PRICEDOWNSORT, 0);
                mCanShowCategories = false;
                mFilter = "price";
                mListView.loadListData(true);
                break;
            // Opens the sort popup under the title bar at the current index; the arrow points up
            // while it is open.
            case R.id.sort_tv:
                if (mPopupWindow != null) {
                    mPopupWindow.showWithSelect(mMainTitleBar, newSortItems, mCurrentSelectIndex);
                    if (mCurrentSelectIndex < newSortItems.size()) {
                        mNewSortIv.setImageResource(R.drawable.new_arrow_u_select);
                    } else {
                        mNewSortIv.setImageResource(R.drawable.new_arrow_u_unselect);
                    }
                }
                break;
            // With mEnableA04944 on, the V2 filter starts with a fresh timestamp and answers
            // through EventBus. Otherwise the legacy filter starts with the current groups and
            // returns under REQUEST_CODE_PRICEiNTERVAL.
            case R.id.filter_rl:
            case com.ador.android.R.id.rightbutton:
                if(mEnableA04944){
                    mStartFilterTime = System.currentTimeMillis();
                    NarrowSearchFilterActivityV2.start(this,resultListCategory,mStartFilterTime);
                }else{
                Intent intent = new Intent(this,
                        NarrowSearchFilterActivity.class);
                intent.putExtra("CID", mCid);

                intent.putExtra("result_price", resultListCategory);
                intent.putExtra("from_type", TYPE_CATEGORY);
                intent.putExtra("from_title_name", mTitle);
                startActivityForResult(intent, REQUEST_CODE_PRICEiNTERVAL);

                overridePendingTransition(R.anim.slide_up_in, R.anim.hold);
                }
                break;
            case R.id.coupon_ll:
                showCategoryCouponDialog();
                break;
            // Returns to RootActivity with clear-top, single-top and new-task flags plus an
            // on_new_intent extra, then finishes this screen.
            case R.id.back_to_home:
                Intent toHome = new Intent(this, RootActivity.class);
                toHome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                toHome.putExtra("on_new_intent","go_home");
                startActivity(toHome);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is created once and reused; each show refreshes it with the current mCoupon and
     * listener.
     */
    private void showCategoryCouponDialog(){
        if(mCateCouponDialog == null){
            mCateCouponDialog = new CategoryCouponDialog(this);
        }
        mCateCouponDialog.setData(mCoupon);
        mCateCouponDialog.setmOnGetNowListener(mGetNowListener);
        mCateCouponDialog.show();
    }


    /**
     * When jumpLoginForResult returns false the coupon is claimed at once. Otherwise the claim
     * waits for onActivityResult with REQUEST_CODE_CATEGORY_COUPON.
     */
    public CategoryCouponDialog.OnGetNowClickListener mGetNowListener = new CategoryCouponDialog.OnGetNowClickListener() {
        @Override
        public void getNow() {
            if(!AppUtil.jumpLoginForResult(CategoryTreeMenuActivity.this, "from_category_coupon",REQUEST_CODE_CATEGORY_COUPON)){
                getCoupon();
            }
        }
    };

    /**
     * Needs a coupon with a campaign key. The progress bar shown here is hidden in the
     * TYPE_GET_COUPON branch of onSuccess or onFailure.
     */
    private void getCoupon() {
        if(mCoupon == null || AppUtil.isEmptyString(mCoupon.campaignKey)){//未请求到有效的campaignKey
            return;
        }
        showProgressBar();
        final GetCouponFromCampainKey getCouponFromCampainKey = new GetCouponFromCampainKey(this);
        getCouponFromCampainKey.get(mCoupon.campaignKey);
    }

    /**
     * Routes each reply by its RequestType; types not listed are ignored.
     */
    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            // Refreshed groups keep the previous list's leading tag group, which is saved before
            // the swap and re-inserted at index 0. An empty reply keeps the old list and shows the
            // filter button only if that list has entries.
            case TYPE_NS_DETAIL_UPDATE:
                if (null != data && data instanceof NarrowSearchResult) {
                    NarrowSearchResult narrowSearchResult = (NarrowSearchResult) data;
                    ArrayList<NarrowCategory> filterCategory = narrowSearchResult.resultList;

                    NarrowCategory tagGroup = null;

                    if(resultListCategory!=null && resultListCategory.size()>0){
                        NarrowCategory itemTag = resultListCategory.get(0);
                        if(itemTag.isTag()){
                            tagGroup = itemTag;
                        }
                    }

                    if (filterCategory != null && filterCategory.size() > 0) {
                        resultListCategory = filterCategory;
                        if(tagGroup!=null && tagGroup.isTag()){
                            resultListCategory.add(0, tagGroup);
                        }

                        mRightButton.setVisibility(View.VISIBLE);
                    } else {
                        if (resultListCategory != null && resultListCategory.size() > 0) {
                            mRightButton.setVisibility(View.VISIBLE);
                        } else {
                            mRightButton.setVisibility(View.GONE);
                        }
                    }

                }

                // The refresh event is posted even when data is not a NarrowSearchResult, so
                // listeners receive the current groups either way.
                BusEvent refreshBusEvent = new BusEvent("busevent_msg_refresh_narrowsearch_filter");
                refreshBusEvent.setData(resultListCategory);
                EventBus.getDefault().post(refreshBusEvent);
                break;
            // Acts only while no groups are stored, so later replies of this type are ignored.
            case TYPE_NS_DETAIL_GET:
                if (resultListCategory == null) {
                    NarrowSearchResult result;
                    if (null != data && data instanceof NarrowSearchResult) {
                        result = (NarrowSearchResult) data;
                        ArrayList<NarrowCategory> filterCategory = result.resultList;

                        // When tags exist, a synthetic Tags group is built and put first. Its
                        // count becomes the number of preselected tags (two matching ids give
                        // "2"), and it is marked selected if any tag matched.
                        if(result.tagsInfo.size()>0){
                            /**
                             * 添加标签叠加选项
                             */
                            NarrowCategory tempCategory = new NarrowCategory();
                            tempCategory.is_tag = true;
                            tempCategory.setType(3);
                            tempCategory.display_text = "Tags";
                            tempCategory.group = "tag";
                            tempCategory.key = "tag";
                            tempCategory.count = "0";
                            tempCategory.is_selected = false;

                            int selectedTagcount = 0;
                            for (int i = 0; i < result.tagsInfo.size(); i++) {
                                ProductTag productTag = result.tagsInfo.get(i);
                                NarrowCategory sub = new NarrowCategory();
                                sub.is_tag = true;
                                sub.setType(3);
                                sub.group = "tag";
                                sub.count = "0";
                                sub.display_text = productTag.getTagName();
                                sub.key = productTag.getTagKey();
                                sub.tag_id = productTag.getTagId();


                                tempCategory.subItemList.add(sub);

                                if(!AppUtil.isEmptyString(mSelectedTagIds) && mSelectedTagIds.contains(String.valueOf(sub.tag_id))){
                                    tempCategory.is_selected = true;
                                    sub.is_selected = true;
                                    selectedTagcount++;
                                }
                            }
                            tempCategory.count = String.valueOf(selectedTagcount);

                            // filterCategory is the same list as result.resultList, so the Tags
                            // group added here is part of what is stored below. With tags and no
                            // other groups, the list still has one entry and the filter row shows.
                            if(result.resultList.size()>0){
                                result.resultList.add(0, tempCategory);
                            }else{
                                result.resultList.add(tempCategory);
                            }

                        }

                        // A non-empty list is stored, passed to the fragment and reflected in the
                        // filter icon; otherwise the filter controls stay hidden.
                        if (filterCategory != null && filterCategory.size() > 0) {
                            resultListCategory = filterCategory;

                            if (mListView != null) {
                                mListView.updateNarrowCategory(resultListCategory);
                            }

                            updateNarrowIcon();
                            mNewFilterRl.setVisibility(View.VISIBLE);
                            mRightButton.setVisibility(View.VISIBLE);
                        } else {
                            mRightButton.setVisibility(View.INVISIBLE);
                            mNewFilterRl.setVisibility(View.GONE);
                        }
                    }

                }
                break;
            // The first path entry's id becomes mTopCategoryId. The fragment gets the path now if
            // it exists; otherwise setWaterfallListFragment passes it on creation.
            case TYPE_CATEGORIES_PATH_GET:
                ArrayList<CategoryPath> categoryPaths = (ArrayList<CategoryPath>) data;
                if (null != categoryPaths && categoryPaths.size() > 0) {
                    mCategoryPath.addAll(categoryPaths);
                    mTopCategoryId = categoryPaths.get(0).categories_id;
                    if(null != mListView){
                        mListView.setmPathList(mCategoryPath);
                    }
                }
                break;
            // A banner with text turns on a banner area and the wider auto-hide range. <b> tags
            // are rewritten as red font tags before Html.fromHtml, so "Save <b>20%</b>" shows 20%
            // in red.
            case TYPE_SLIMBANNER_BYCATEGORY_GET:
                if (data instanceof SlimBanner) {
                    SlimBanner slimBanner = (SlimBanner) data;
                    if (!TextUtils.isEmpty(slimBanner.content)) {
                        if (mEnableA04914) {
                            mNewSlimBannerRl.setVisibility(View.VISIBLE);
                            if (slimBanner.content.contains("<b>")) {
                                mNewSlimBannerTv.setText(Html.fromHtml(slimBanner.content.replaceAll(
                                        "<b>", "<font color=\"#FF0000\">").replaceAll("</b>", "</font>")));
                            } else {
                                mNewSlimBannerTv.setText(slimBanner.content);
                            }
                            // The end timestamp is formatted as a date-time string and passed
                            // through AppConfigUtil.getTime to startCountDown. mFinishListener
                            // hides this banner when the countdown ends.
                            long end_timestamp = slimBanner.endTimestamp;
                            SimpleDateFormat endSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String endTimeStr = endSdf.format(new Date(end_timestamp));
                            mNewSlimBannerClock.setCountdownListener(mFinishListener);
                            mNewSlimBannerClock.startCountDown(AppConfigUtil.getInstance()
                                    .getTime(endTimeStr));
                            initAutoHideView(true);
                            if(mSlimBannerHolder != null){
                                mSlimBannerHolder.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(slimBanner.mobileBackground)) {
                                mImageLoader.loadImage(slimBanner.mobileBackground, mNewSlimBannerBg);
                            }
                        } else {
                            mBannerLayout.setVisibility(View.VISIBLE);
                            if (slimBanner.content.contains("<b>")) {
                                mSlimBanner.setText(Html.fromHtml(slimBanner.content.replaceAll(
                                        "<b>", "<font color=\"#FF0000\">").replaceAll("</b>", "</font>")));
                            } else {
                                mSlimBanner.setText(slimBanner.content);
                            }
                            if(mSlimBannerHolder != null){
                                mSlimBannerHolder.setVisibility(View.VISIBLE);
                                // The holder is resized to the same 140px dimension that
                                // initAutoHideView adds to the title bar height.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSlimBannerHolder.getLayoutParams();
                                layoutParams.height = (int) getResources().getDimension(R.dimen.dip_size_140px);
                                mSlimBannerHolder.setLayoutParams(layoutParams);
                            }

                            initAutoHideView(true);
                        }
                    }
                }

                break;
            // Claim results: 4 shows a success toast with the coupon value and hides the entry, 3
            // shows the already-claimed toast and hides it, and anything else shows a failure
            // toast and keeps the entry visible.
            case TYPE_GET_COUPON:
                hideProgressBar();
                if(mCateCouponDialog != null){
                    mCateCouponDialog.dismiss();
                }
                int result = (Integer) data;
                if (4 == result) {
                    String msg;
                    String cash = "";
                    // A discount takes precedence over an amount. Discount "20" gives "20%" plus
                    // the uppercased OFF string; otherwise amount "5" with currency "USD" gives
                    // "USD 5".
                    if (!AppUtil.isEmptyString(mCoupon.couponShowDiscount)) {
                        cash = mCoupon.couponShowDiscount + "%" + getString(R.string.OFF).toUpperCase();
                    }else if(!AppUtil.isEmptyString(mCoupon.couponShowAmount)){
                        cash = mCoupon.currency + " " + mCoupon.couponShowAmount;
                    }
                    msg = String.format(getString(R.string.coupon_get_success_format),cash);
                    LitbToast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    mCouponLl.setVisibility(View.GONE);
                }else if(3 == result){
                    mCouponLl.setVisibility(View.GONE);
                    ToastUtil.showMessage(this, R.string.coupon_already_claimed);
                }else{
                    ToastUtil.showMessage(this, R.string.coupon_claim_failed);
                    mCouponLl.setVisibility(View.VISIBLE);
                }

                break;
            // A coupon counts only with both a campaign key and a coupon id. The entry then shows
            // only when mCouponLayoutEnabled is set, and the dialog opens on its own only the
            // first time, guarded by the saved has_show_cate_dialog flag.
            case TYPE_CATEGORY_COUPON:
                mCoupon = (CategoryCoupon) data;
                if(mCoupon != null && !AppUtil.isEmptyString(mCoupon.campaignKey) && !AppUtil.isEmptyString(mCoupon.couponId)){

                if (mCouponLayoutEnabled) {
                    mCouponLl.setVisibility(View.VISIBLE);
                    Animation cooponAnim = AnimationUtils.loadAnimation(this, R.anim.coupon_scale);
                    mCouponIv.startAnimation(cooponAnim);
                    mCouponLl.setOnClickListener(this);
                    if(!FileUtil.loadBoolean("has_show_cate_dialog",false)){
                        FileUtil.saveBoolean("has_show_cate_dialog",true);
                        showCategoryCouponDialog();
                    }
                } else {
                    mCouponLl.setVisibility(View.GONE);
                }
                }

                break;
            // Uses the first main_banner item's image and link. With no image, the container
            // margin drops back to the base value and the banner is hidden.
            case TYPE_AD_DETAIL_GET:
                if (null != data && data instanceof Advertisement) {
                    String url = "";
                    String img_url = "";
                    Advertisement advertisement = (Advertisement) data;
                    ArrayList<Advertisement.AdvertisementItem> categories = advertisement.main_banner;
                    if (null != categories && categories.size() > 0 && categories.get(0) != null) {
                            img_url = categories.get(0).ad_img_url;
                            url = categories.get(0).adUrl;
                    }
                    LogUtils.d("LITB_NEWUSER", "imageUrl:" + img_url + " url:" + url);
                    if (!TextUtils.isEmpty(img_url)) {
                        trackBannerEvent("商品列表页", "newuserzone","categorypagebanner","show");
                        GlideConfigBuilder config = GlideConfigBuilder.Companion.builder()
                                .url(img_url)
                                .imageView(ivNewuserBanner)
                                .requestListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Once the target size is known, the banner height is set
                                        // to width × 212 / 750, ignoring the reported height: 1080
                                        // px wide gives 305. The list container is then pushed
                                        // down by that height. Returning false lets Glide put the
                                        // image in the view.
                                        target.getSize(new SizeReadyCallback() {
                                            @Override
                                            public void onSizeReady(int width, int height) {
                                                height = width * 212 / 750;
                                                setFrgContentMarginTopTitleBarHeight(height);
                                                LogUtils.d("LITB_NEWUSER","height:"+height);
                                            }
                                        });
                                        return false;
                                    }
                                }).build();

                        EzGlide.INSTANCE.loadImage(this,config);
                        // The link is copied to a final local for the click listener. A click is
                        // tracked even when the link is empty, but only a non-empty link opens a
                        // deep link.
                        final String clickUrl = url;
                        ivNewuserBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                trackBannerEvent("商品列表页", "newuserzone","categorypagebanner","click");
                                if (!TextUtils.isEmpty(clickUrl)) {
                                    LogUtils.d("LITB_NEWUSER", "BANNER CLICK:"+clickUrl);
                                    ParseDeepLinkActivity.openDeepLinkActivity(CategoryTreeMenuActivity.this, clickUrl);
                                }
                            }
                        });
                        ivNewuserBanner.setVisibility(View.VISIBLE);

                    }else{
                        setFrgContentMarginTopTitleBarHeight(0);
                        ivNewuserBanner.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Appends the total to the title, so "Shoes" with total "120" gives "Shoes(120)". Nothing
     * changes unless both are non-empty.
     */
    public void setTotalNum(String total) {
        if (!TextUtils.isEmpty(total) && !TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle + "(" + total + ")");
        }
    }

    /**
     * A failed filter update posts the unchanged groups as a failure event. A failed claim hides
     * the progress bar and shows the error text when it is a String.
     */
    @Override
    public void onFailure(RequestType type, Object data) {
        switch (type) {
            case TYPE_NS_DETAIL_UPDATE:
                BusEvent requestFailedBusEvent = new BusEvent("busevent_msg_narrowsearch_filter_request_failed");
                requestFailedBusEvent.setData(resultListCategory);
                EventBus.getDefault().post(requestFailedBusEvent);
                break;
            case TYPE_GET_COUPON:
                hideProgressBar();
                if(data instanceof String){
                    ToastUtil.showMessage(this,(String)data);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Replaces the stored groups and forwards them to the fragment when it exists.
     */
    private void updataNarrowCategory(ArrayList<NarrowCategory> resultListCategory) {
        this.resultListCategory = resultListCategory;
        if (mListView != null) {
            mListView.updateNarrowCategory(resultListCategory);
        }
    }

    /**
     * The filter icon and label use the titlered color when the fragment reports an active filter
     * or selected tag ids, and register_hint otherwise.
     */
    private void updateNarrowIcon() {
        if (null != mRightButton) {
            if(null != mListView && (mListView.isFilter() || !TextUtils.isEmpty(mListView.getSelectedTagIds()))){
                mRightButton.setImageResource(R.drawable.new_sort_filter);
                mFilterTv.setTextColor(getResources()
                        .getColor(R.color.titlered));
            }else{
                mRightButton.setImageResource(R.drawable.new_sort_unfilter);
                mFilterTv.setTextColor(getResources().getColor(R.color.register_hint));
            }
        }

    }

    /**
     * Highlights either the popup sort label or the price toggle. With price active, the popup
     * label resets to the first item's name, and mIsPriceUp picks which of the two price arrows is
     * selected.
     */
    private void updateSortItemStatus() {
        int index = mCurrentSelectIndex;
        int size = newSortItems.size();
        if (index < size) {
            mNewSortTv.setTextColor(ContextCompat.getColor(this, R.color.titlered));
            mNewPriceTv.setTextColor(ContextCompat.getColor(this, R.color.register_hint));
            mPriceUpIv.setImageResource(R.drawable.right_arrow_up_unselect);
            mPriceDownIv.setImageResource(R.drawable.left_arrow_down_unselect);
        } else {
            mNewSortTv.setTextColor(ContextCompat.getColor(this, R.color.register_hint));
            if (newSortItems.size() > 0) {
                mNewSortTv.setText(newSortItems.get(0).name);
            }
            mNewPriceTv.setTextColor(ContextCompat.getColor(this, R.color.titlered));
            mPriceUpIv.setImageResource(mIsPriceUp ? R.drawable.right_arrow_up_select : R.drawable
                    .right_arrow_up_unselect);
            mPriceDownIv.setImageResource(mIsPriceUp ? R.drawable.left_arrow_down_unselect : R
                    .drawable.left_arrow_down_select);
        }
    }

    /**
     * When the banner countdown ends, the banner and its list placeholder hide and the auto-hide
     * range shrinks back to the title bar alone.
     */
    public CountDownClock.CountdownCallBack mFinishListener = new CountDownClock.CountdownCallBack() {
        @Override
        public void countdownFinished() {
            mNewSlimBannerRl.setVisibility(View.GONE);
            if(mSlimBannerHolder != null){
                mSlimBannerHolder.setVisibility(View.GONE);
            }
            initAutoHideView(false);
        }

        @Override
        public void countdownAboutToFinish() {

        }
    };



    /**
     * Refreshes the filter icon, then reloads the list for the current category.
     */
    public void onRefresh() {
        updateNarrowIcon();
        refreshList(mCid);
    }


    /** The new-user banner's show and click, as a GA event of the product list screen. */
    private void trackBannerEvent(String screenName, String eventCategory, String eventAction, String eventLabel) {
        // Uses the same screen index as the GAScreenTrack call in onResume, with no extra value.
        Track.getSingleton().GAEventTrack(40, screenName, eventCategory, eventAction, eventLabel, null);
    }
}
